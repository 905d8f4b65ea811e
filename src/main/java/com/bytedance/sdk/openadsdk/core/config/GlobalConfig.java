package com.bytedance.sdk.openadsdk.core.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.PrefsManager;

/**
 * The SDK's global settings kept in its preferences.
 */
public final class GlobalConfig {
    /** Seconds between two checks of the offline pages when the settings give none: one hour. */
    private static final int DEFAULT_REFRESH_INTERVAL = 3600;

    private final Context context;

    public GlobalConfig(Context context) {
        this.context = context;
    }

    /** Seconds between two checks of the offline pages. */
    public int getRefreshInterval() {
        int seconds = context == null ? 0 : PrefsManager.getInstance(context).getInt("offline_refresh_interval", 0);
        return seconds > 0 ? seconds : DEFAULT_REFRESH_INTERVAL;
    }
}
