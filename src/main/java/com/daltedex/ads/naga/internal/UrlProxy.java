package com.daltedex.ads.naga.internal;

import android.content.Context;

import java.io.File;

/** The app's one video proxy, with its cache in the app's cache folder. */
public class UrlProxy {
    private static ProxyServer instance;

    public static synchronized ProxyServer getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            ProxyConfig config = new ProxyConfig(new File(app.getCacheDir(), "video-cache"), new FileNameHasher(),
                    new SizeLimitedCache(512L * 1024 * 1024), new PageCacheHelper(app), new ProbeSink());
            instance = new ProxyServer(config, null);
        }
        return instance;
    }
}
