package com.daltedex.ads.naga.internal;

import java.io.File;

/** Where the video proxy keeps its files, how it names and bounds them and how it fetches sources. */
public class ProxyConfig {
    public final File cacheDir;
    public final FileNameHasher keyEncoder;
    public final CacheUsage cache;
    public final PageCache httpSource;
    public final ProbeSink clientConfig;

    public ProxyConfig(File cacheDir, FileNameHasher keyEncoder, CacheUsage cache, PageCache httpSource, ProbeSink clientConfig) {
        this.cacheDir = cacheDir;
        this.keyEncoder = keyEncoder;
        this.cache = cache;
        this.httpSource = httpSource;
        this.clientConfig = clientConfig;
    }
}
