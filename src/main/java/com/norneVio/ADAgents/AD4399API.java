/*
 * Singleton that the agent calls to start the ad SDK; init forwards to AdUnionSdk.init, which
 * reports success or failure to the listener.
 */
package com.norneVio.ADAgents;

import android.content.Context;

import com.elvatix.adunion.core.AdUnionSdk;
import com.elvatix.adunion.listener.ResultListener;

/**
 * The agent's door to the ad SDK.
 */
public class AD4399API {
    private static final AD4399API INSTANCE = new AD4399API();

    public static AD4399API getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, ResultListener listener) {
        AdUnionSdk.init(context, appId, listener);
    }
}
