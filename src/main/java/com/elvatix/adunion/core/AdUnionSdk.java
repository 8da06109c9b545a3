/*
 * Holds the SDK's process-wide context and version and starts the channel table fetch; init must
 * run before getContext or getPackageName, because both read the field that only init sets.
 */
package com.elvatix.adunion.core;

import android.content.Context;

import com.elvatix.adunion.config.ConfigLoader;
import com.elvatix.adunion.listener.ResultListener;

public class AdUnionSdk {
    private static final String SDK_VERSION = "1.0.0";
    private static Context context;

    /**
     * Keeps the application context and fetches the channel table for the app id.
     */
    public static void init(Context ctx, String appId, ResultListener resultListener) {
        // The application context is stored rather than the caller's context, so the static field
        // does not keep an activity alive.
        context = ctx.getApplicationContext();
        ConfigLoader.fetchConfig(appId, resultListener);
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName() {
        return context.getPackageName();
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
