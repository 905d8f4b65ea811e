package com.baidu.mobads.constants;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * The version of the SDK proxy that loads the ad plugin: no plugin version is bundled here.
 */
public final class XAdSDKProxyVersion {
    public static final Boolean DEBUG = false;

    private XAdSDKProxyVersion() {
    }

    public static double getVersion() {
        return 0.0;
    }

    public static int getMajorVersionNumber() {
        return (int) Math.floor(getVersion());
    }
}
