// Stand-in for the host game's ad framework (com.norneVio), which loads this plug-in: it records and prints what the agent reports.
package com.norneVio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ADManager {
    private static final ADManager INSTANCE = new ADManager();

    /** Every report that reached the host, in order. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());

    public static ADManager getInstance() {
        return INSTANCE;
    }

    public void onADTJ(ADParam param, int type, int result) {
        report("onADTJ " + param.getId() + " " + type + " " + result);
    }

    void report(String report) {
        reports.add(report);
        System.out.println("[host] " + report);
    }
}
