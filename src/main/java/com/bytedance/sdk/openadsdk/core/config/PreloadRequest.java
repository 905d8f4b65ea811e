/*
 * A mutable holder filled by chained setters: builder returns an empty instance and each setter
 * returns that same object, so builder().setKey(k).setVersion(v).setUrl(u) yields one request; any
 * field left unset stays null.
 */
package com.bytedance.sdk.openadsdk.core.config;

/**
 * A landing page to load ahead: its key, version and address.
 */
public class PreloadRequest {
    public String key;
    public String version;
    public String url;

    public static PreloadRequest builder() {
        return new PreloadRequest();
    }

    public PreloadRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public PreloadRequest setVersion(String version) {
        this.version = version;
        return this;
    }

    public PreloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }
}
