package com.bytedance.sdk.openadsdk.utils;

import android.os.Build;

/**
 * The device's maker, model and Android version, as one line of the ad SDK's events.
 */
public final class DeviceInfo2 {
    private DeviceInfo2() {
    }

    public static String getInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
