package com.bytedance.sdk.openadsdk.core.widget.webview.offline;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.monitor.SdkInitializer2;

import java.io.File;

/**
 * Where the offline web resources of the ad pages and their config are kept.
 */
final class OfflineResourceSync {
    private static final OfflineResourceSync INSTANCE = new OfflineResourceSync();

    private OfflineResourceSync() {
    }

    static OfflineResourceSync getInstance() {
        return INSTANCE;
    }

    /** A newer resource version was seen: when forced, drops the kept config and packs so the new ones are taken. */
    void syncResources(boolean force) {
        if (force) {
            OfflineConfigManager.clearConfig();
        }
    }

    static File getCacheFile() {
        File dir = new File(SdkInitializer2.getCacheDirPath(SdkContext.getContext()), "offline");
        dir.mkdirs();
        return dir;
    }
}
