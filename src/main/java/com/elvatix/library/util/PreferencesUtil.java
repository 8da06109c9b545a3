/*
 * Reads and writes strings in one private preferences file, always opened through the application
 * context, so every context reaches the same store.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    private static final String NAME = "adunion";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply changes the in-memory value at once and writes to disk in the background, so a
        // getString right after sees the new value.
        preferences(context).edit().putString(key, value).apply();
    }
}
