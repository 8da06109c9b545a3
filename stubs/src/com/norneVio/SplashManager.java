// Stand-in for the host game's ad framework (com.norneVio), which loads this plug-in: it records and prints what the agent reports.
package com.norneVio;

import android.app.Activity;

public class SplashManager {
    private static final SplashManager INSTANCE = new SplashManager();

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    /** The splash is over: the host takes over again and the splash activity ends. */
    public void onEnterMainActivity(Activity activity) {
        ADManager.getInstance().report("enterMainActivity");
        activity.finish();
    }
}
