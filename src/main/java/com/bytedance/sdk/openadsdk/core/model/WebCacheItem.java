package com.bytedance.sdk.openadsdk.core.model;

/**
 * What the SDK keeps of an ad's landing page for offline use: its key, the app id it belongs to, its version and
 * address, the checksum and the version of its resource pack.
 */
public class WebCacheItem {
    private String appId;
    private String key;
    private String version;
    private String url;
    private String checksum;
    private String resourceVersion;

    public String getAppId() {
        return appId;
    }

    public WebCacheItem setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getKey() {
        return key;
    }

    public WebCacheItem setKey(String key) {
        this.key = key;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public WebCacheItem setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebCacheItem setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getChecksum() {
        return checksum;
    }

    public WebCacheItem setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public String getResourceVersion() {
        return resourceVersion;
    }

    public WebCacheItem setResourceVersion(String resourceVersion) {
        this.resourceVersion = resourceVersion;
        return this;
    }
}
