/*
 * Queues runnables on the main looper; a call made from the main thread still runs later, not
 * inline.
 */
package com.elvatix.library.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
