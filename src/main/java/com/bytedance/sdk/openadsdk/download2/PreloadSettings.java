package com.bytedance.sdk.openadsdk.download2;

import android.content.Context;

import com.bytedance.sdk.openadsdk.download2.cache.MainCache;
import com.bytedance.sdk.openadsdk.download2.source.LocalDownloadSource;
import com.bytedance.sdk.openadsdk.h.b.c;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.util.Set;

/**
 * 预缓存配置文件
 *
 */
public class PreloadSettings {

    public static final boolean DEBUG = Logger.isDebug();
    public static volatile boolean enabled;
    public static volatile int policy = 3;
    private static volatile c pageCache;
    public static volatile Integer priority;
    /** Whether a preload request carries the SDK's extra header. */
    public static volatile boolean extraHeaderEnabled;
    /** When progress is told: 0 never, 1 always, 2 for the local source only. */
    public static volatile int progressMode;
    /** Rounds over the hosts of a preload (null: the picker's own choice). */
    public static volatile Integer hostLimit;
    /** Whether an answer without the expected headers is refused. */
    public static volatile boolean strictValidation;
    /** Whether each write of a preload goes to the disk at once. */
    public static volatile boolean syncWrites;
    static volatile MainCache mainCache;
    static volatile LocalDownloadSource localSource;
    static volatile boolean initialized;

    static volatile boolean active = true;
    static volatile int mode = 0;

    private static volatile Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setActive(boolean active) {
        PreloadSettings.active = active;
    }

    public static void setInitialized(boolean initialized) {
        PreloadSettings.initialized = initialized;
    }

    public static void setMode(int per) {
        mode = per;
    }

    public static void init(MainCache mainCache, Context ctx) {
        if (mainCache == null || ctx == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        PreloadSettings.appContext = ctx.getApplicationContext();
        /* already initialized */
        if (PreloadSettings.mainCache != null) {
            return;
        }
        /* the local source and the main cache must not share a directory */
        LocalDownloadSource localDownloadSource = localSource;
        if (localDownloadSource != null) {
            String p1 = localDownloadSource.directory.getAbsolutePath();
            String p2 = mainCache.directory.getAbsolutePath();
            if (p1.equals(p2)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
        PreloadSettings.mainCache = mainCache;
        PreloadSettings.pageCache = c.a(ctx);
        mainCache.setListener(new MainCache.Listener() {
            @Override
            public void onEntryRemoved(String url) {
                if (DEBUG) {
                    android.util.Log.i(StringDecoder.decode(""), StringDecoder.decode("") + url);
                }
            }

            @Override
            public void onEntriesRemoved(Set<String> urlSet) {
                pageCache.a(urlSet, 0);
                if (DEBUG) {
                    android.util.Log.i(StringDecoder.decode(""), StringDecoder.decode("") + urlSet);
                }
            }
        });

        LoaderRegistry registry = LoaderRegistry.getInstance();
        registry.setMainCache(mainCache);
        registry.setPageCache(pageCache);

        PreloadManager manager = PreloadManager.getInstance();
        manager.setMainCache(mainCache);
        manager.setPageCache(pageCache);
    }

    public static MainCache getMainCache() {
        return mainCache;
    }

    public static LocalDownloadSource getLocalSource() {
        return localSource;
    }
}
