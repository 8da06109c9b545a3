/*
 * Provides a static on/off switch for logging. Both methods drop messages while logging is
 * disabled, which is the default; otherwise they write at info level under the tag prefixed with
 * "AdUnion_".
 */
package com.elvatix.library.util;

import android.util.Log;

public class Logger {

    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void logDebug(String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.i("AdUnion_"+tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (!enabled) {
            return;
        }
        Log.i("AdUnion_"+tag, message);
    }

}
