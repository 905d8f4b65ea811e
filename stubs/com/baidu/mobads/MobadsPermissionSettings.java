package com.baidu.mobads;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * Which device permissions the app lets the SDK use: the app grants none here.
 */
public final class MobadsPermissionSettings {
    private MobadsPermissionSettings() {
    }

    public static boolean hasPermissionGranted(String permission) {
        return false;
    }
}
