/*
 * Builds the request headers: a semicolon-separated User-Agent carrying the platform, brand_model,
 * OS release, IMEI*MAC and SDK version, plus a "di" header holding the id from DeviceIdentifier.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.os.Build;

import com.elvatix.adunion.core.AdUnionSdk;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaders {
    /**
     * 1 设备型号
     * 2 IMEI
     * 3 MAC地址
     * 4 Android系统版本号
     * 5 SDK版本号
     */
    public static Map<String, String> buildHeaders(Context context) {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        // Brand and model are joined with an underscore, for example "BrandX" and "M1" give
        // "BrandX_M1".
        String deviceType = brand + "_" + model;

        String imei = DeviceInfo.getImei(context);
        String macAddress = DeviceInfo.getMacAddress(context);
        String imeiMacAddress = imei + "*" + macAddress;

        String release = Build.VERSION.RELEASE;
        String sdkVersion = "AdUnion4399/" + AdUnionSdk.getSdkVersion();

        Map<String, String> headers = new HashMap<>();

        StringBuilder userAgent = new StringBuilder();
        // Fields are joined with ";", giving for example Android;BrandX_M1;9;<imei>*<mac>;<sdk
        // version>.
        userAgent.append("Android").append(";").append(deviceType).append(";").append(release).append(";").append(imeiMacAddress).append(";").append(sdkVersion);
        headers.put("User-Agent", userAgent.toString());

        String id = DeviceIdentifier.getDeviceId(context);

        headers.put("di", id);
        // Calls getDeviceId a second time only to log it, which repeats the package lookup and the
        // preference read.
        Logger.logDebug("SDK",  DeviceIdentifier.getDeviceId(context));

        return headers;
    }
}
