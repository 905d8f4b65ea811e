package com.bytedance.sdk.openadsdk.core.config;

/**
 * The ad SDK's master switch of its event logging and tracking pings: on.
 */
public final class AdSdkSwitch {
    private AdSdkSwitch() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
