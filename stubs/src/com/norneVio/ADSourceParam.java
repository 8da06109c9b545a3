// Stand-in for the host game's ad framework (com.norneVio), which loads this plug-in: it records and prints what the agent reports.
package com.norneVio;

public class ADSourceParam {
    private final String appId;

    public ADSourceParam(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
