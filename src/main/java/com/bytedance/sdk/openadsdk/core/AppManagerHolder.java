package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.filecache.CountLimitCache;
import com.bytedance.sdk.openadsdk.filecache.FileCache;

import app.monitor.SdkInitializer2;

/**
 * The host app as the ad SDK sees it: the app id it registered with, the limit on its offline packs.
 */
public final class AppManagerHolder {
    private static final AppManagerHolder INSTANCE = new AppManagerHolder();
    private final FileCache fileRecorder = new CountLimitCache(15, 3);

    private AppManagerHolder() {
    }

    public static AppManagerHolder getInstance() {
        return INSTANCE;
    }

    /** The app id of the SDK's service provider. */
    public String getAppId() {
        return String.valueOf(SdkInitializer2.getServiceProvider().getAppId());
    }

    /** The SDK's settings value kept for the host app, or null (nothing sets one: no settings server can be had). */
    public String getConfigValue() {
        Context context = SdkContext.getContext();
        return context == null ? null : PrefsManager.getInstance(context).getString("config_value", null);
    }

    /** The limit on the offline packs kept: at most 15 folders, the least recently used go first. */
    public FileCache getFileRecorder() {
        return fileRecorder;
    }
}
