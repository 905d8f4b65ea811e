package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * The ad SDK's settings as kept in its prefs (nothing fills them: no settings server can be had).
 */
public class AdConfig {

    /** The network a slot's video may open on: 1 Wi-Fi only, 2 mobile or Wi-Fi, 3 none, else any (the default). */
    public int getNetworkMode(int methodCode) {
        return SdkContext.getContext() == null ? 0
                : PrefsManager.getInstance(SdkContext.getContext()).getInt("network_mode_" + methodCode, 0);
    }
}
