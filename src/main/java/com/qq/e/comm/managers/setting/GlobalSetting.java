/*
 * Holds the app-wide CustomLandingPageListener in a volatile static field; the getter returns
 * whatever the field holds, possibly null.
 */
package com.qq.e.comm.managers.setting;

import com.qq.e.comm.pi.CustomLandingPageListener;

public final class GlobalSetting {
    private static volatile CustomLandingPageListener customLandingPageListener;

    private GlobalSetting() {
    }

    public static CustomLandingPageListener getCustomLandingPageListener() {
        return customLandingPageListener;
    }
}
