package com.baidu.mobads.constants;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 */
public final class XAdSDKProxyVersion {
    private XAdSDKProxyVersion() {
    }

    public static double getVersion() {
        return 0.0;
    }
}
