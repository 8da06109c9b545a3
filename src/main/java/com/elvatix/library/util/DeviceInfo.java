/*
 * Each getter checks its permission first, then calls the platform service inside a
 * RuntimeException guard, and valueOf turns a null answer into an empty string.
 */
package com.elvatix.library.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The platform's device values. Each is empty where the permission is missing or the platform
 * refuses, so that the request headers can still be built.
 */
public class DeviceInfo {

    public static String getImei(Context context) {
        if (!granted(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A SecurityException from getDeviceId is a RuntimeException, as is a null pointer
            // from a missing service, so both end in the catch below.
            return valueOf(manager.getDeviceId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        if (!granted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        try {
            // The Wi-Fi service is taken from the application context; if getConnectionInfo
            // answered null, the call below would throw and also end in the catch.
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return valueOf(manager.getConnectionInfo().getMacAddress());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static boolean granted(Context context, String permission) {
        // This passes if either the current IPC caller or this app itself holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
