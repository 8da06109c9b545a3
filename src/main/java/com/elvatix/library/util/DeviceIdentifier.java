/*
 * Derives a per-install device id. A static comma-separated fingerprint of Build fields is
 * extended with two system settings and the phone package's first install time, hashed with MD5,
 * split into 8-4-4-4-12 groups and stored in preferences under "uuid". getDeviceId gathers the
 * install time and delegates to getOrCreateUuid, which returns a stored value when one exists.
 * hashId picks between two hex encoders by API level, so a fresh id is lowercase on API 26 and up
 * and uppercase below that or when the first path throws.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * 设备指纹
 */

public class DeviceIdentifier {
    /**
     * Built once per process from Build fields. Every field is followed by a comma, so the
     * Settings values and firstInstallTime appended later continue the same list.
     */
    static String deviceFingerprint;

    static {
        deviceFingerprint = Build.VERSION.CODENAME + "," + Build.VERSION.INCREMENTAL + "," + Build.VERSION.RELEASE + "," + Build.VERSION.SDK + "," + Build.VERSION.SDK_INT + ",";

        // The three ABI lists need API 21; below that, a single placeholder entry stands in for
        // all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An empty list still adds one placeholder, so each list contributes at least one
            // comma-terminated entry.
            if (Build.SUPPORTED_32_BIT_ABIS.length == 0) {
                deviceFingerprint += "unkonwn,";
            } else {
                for (int i = 0; i < Build.SUPPORTED_32_BIT_ABIS.length; ++i) {
                    deviceFingerprint += Build.SUPPORTED_32_BIT_ABIS[i] + ",";
                }
            }

            if (Build.SUPPORTED_64_BIT_ABIS.length == 0) {
                deviceFingerprint += "unkonwn,";
            } else {
                for (int i = 0; i < Build.SUPPORTED_64_BIT_ABIS.length; ++i) {
                    deviceFingerprint += Build.SUPPORTED_64_BIT_ABIS[i] + ",";
                }
            }

            if (Build.SUPPORTED_ABIS.length == 0) {
                deviceFingerprint += "unkonwn,";
            } else {
                for (int i = 0; i < Build.SUPPORTED_ABIS.length; ++i) {
                    deviceFingerprint += Build.SUPPORTED_ABIS[i] + ",";
                }
            }
        } else {
            deviceFingerprint += "unkonwn,";
        }

        // SECURITY_PATCH and BASE_OS need API 23; below that, one placeholder replaces both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceFingerprint += Build.VERSION.SECURITY_PATCH + ",";
            deviceFingerprint += Build.VERSION.BASE_OS + ",";
        } else {
            deviceFingerprint += "unkonwn,";
        }

        // Null fields such as a missing radio version are concatenated as the text "null" rather
        // than throwing.
        deviceFingerprint += Build.TIME + "," + Build.SERIAL + "," + Build.getRadioVersion() + "," +
                Build.BOOTLOADER + "," + Build.FINGERPRINT + "," + Build.HARDWARE + "," + Build.BOARD +
                "," + Build.BRAND + "," + Build.CPU_ABI + "," + Build.CPU_ABI2 + "," + Build.DEVICE +
                "," + Build.HOST + "," + Build.ID + "," + Build.MANUFACTURER + "," + Build.MODEL +
                "," + Build.PRODUCT + "," + Build.TAGS + "," + Build.TYPE + "," + Build.USER + "," + Build.DISPLAY + ",";
    }

    /**
     * Returns the stored id if one exists. Otherwise it mixes in the first install time of
     * "com.android.phone". If that package is missing, firstInstallTime stays empty and the id is built
     * without it.
     */
    public static String getDeviceId(Context ctx) {
        String firstInstallTime = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo("com.android.phone", 0);
            // Appending the long to "" turns it into decimal text, for example 1500000000000
            // becomes "1500000000000".
            firstInstallTime += packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught here; any other exception from the lookup
            // propagates to the caller.
            e.printStackTrace();
        }
        return getOrCreateUuid(ctx, firstInstallTime);
    }

    /**
     * The first call derives the id and stores it under "uuid". Later calls return the stored
     * value, so firstInstallTime only matters the first time. A stored value that trims to "empty"
     * counts as absent.
     */
    public static String getOrCreateUuid(Context context, String firstInstallTime) {
        String storedUuid = PreferencesUtil.getString(context, "uuid", "empty");
        if (!storedUuid.trim().equals("empty")) {
            return storedUuid;
        }


        // += builds new strings, so deviceFingerprint keeps its value for later calls.
        String fullId = deviceFingerprint;
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting is appended as "null"; the string ends with firstInstallTime, which may
        // be empty.
        fullId += androidId + "," +
                Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24) + "," +
                firstInstallTime;
        //MD5
        String md5Id = hashId(fullId);
        // The 32 hex digits are cut 8-4-4-4-12, so "0123456789abcdef0123456789abcdef" becomes
        // "01234567-89ab-cdef-0123-456789abcdef".
        String uuid = md5Id.substring(0, 8) + "-" + md5Id.substring(8, 12) + "-" + md5Id.substring(12, 16) + "-" + md5Id.substring(16, 20) + "-" + md5Id.substring(20);
        PreferencesUtil.putString(context, "uuid", uuid);

        return uuid;
    }

    /**
     * 十六进制下数字到字符的映射数组
     */
    private final static char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 计算inputString的MD5并转为大写十六进制字符串
     */
    private static String md5Hex(String inputString) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so for non-ASCII text the digest depends
            // on that charset.
            md.update(inputString.getBytes());
            byte[] digest = md.digest();
            char[] hex = new char[digest.length * 2];
            int k = 0;
            for (byte b : digest) {
                // The byte is sign-extended before the shift, and the mask keeps only the high
                // nibble: for byte 0xAB, 0xFFFFFFAB >>> 4 & 0xf is 0xA, giving 'A', and the next
                // line gives 'B'.
                hex[k++] = hexDigits[b >>> 4 & 0xf];
                hex[k++] = hexDigits[b & 0xf];
            }
            return new String(hex);
        } catch (Exception ignored) {
        }
        // Reached only when the digest throws, in which case the caller receives null.
        return null;
    }


    /**
     * Returns the MD5 of id as 32 hex digits. On API 26 and up it encodes with bytesToHex and
     * falls back to md5Hex if that path throws; below API 26 it uses md5Hex directly.
     */
    private static String hashId(String id) {
        //判断android版本
        String hash;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(id.getBytes());
                hash = bytesToHex(digest.digest());
            } catch (Exception e) {
                hash = md5Hex(id);
                e.printStackTrace();
            }
        } else {
            hash = md5Hex(id);
        }
        return hash;
    }

    /**
     * Encodes each byte as two lowercase hex digits, unlike md5Hex, which uses uppercase.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        try {
            //把数组每一字节换成16进制连成md5字符串
            int digital;
            for (int i = 0; i < bytes.length; i++) {
                digital = bytes[i];

                // Java bytes are signed, so adding 256 maps -1 to 255, which prints as "ff".
                if (digital < 0) {
                    digital += 256;
                }
                // Values below 16 print as one digit, so a zero is prefixed: 10 becomes "0a".
                if (digital < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(digital));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5str.toString();
    }
}
