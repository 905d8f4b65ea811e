package com.daltedex.ads.naga.internal;

import java.util.ArrayList;
import java.util.List;

/** Calls each tracking URL once (a GET) on the SDK's threads; a failed call is dropped. */
public class UrlReporter {
    public final List<String> urls;

    public UrlReporter(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    public void report() {
        for (final String url : urls) {
            ThreadPools.executor.execute(() -> {
                try {
                    NagaUtils.loadText(url);
                } catch (Exception ignored) {
                }
            });
        }
    }
}
