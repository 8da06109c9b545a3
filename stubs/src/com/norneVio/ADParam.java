// Stand-in for the host game's ad framework (com.norneVio), which loads this plug-in: it records and prints what the agent reports.
package com.norneVio;

import java.io.Serializable;

public class ADParam implements Serializable {
    private final int id;
    private final String code;

    public ADParam(int id, String code) {
        this.id = id;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setStatusLoadSuccess() {
        ADManager.getInstance().report("loadSuccess " + id);
    }

    public void openSuccess() {
        ADManager.getInstance().report("openSuccess " + id);
    }

    public void openFail() {
        ADManager.getInstance().report("openFail " + id);
    }

    public void onClicked() {
        ADManager.getInstance().report("clicked " + id);
    }

    public void setStatusClosed() {
        ADManager.getInstance().report("closed " + id);
    }
}
