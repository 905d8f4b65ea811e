package com.bytedance.sdk.openadsdk.event;

/**
 * One tracking ping: its id, URL, whether its random macro is filled, and the tries left.
 */
public class ReportEvent {
    private final String id;
    private final String url;
    private final boolean replaceRandom;
    private volatile int retryCount;

    public ReportEvent(String id, String url, boolean replaceRandom, int retryCount) {
        this.id = id;
        this.url = url;
        this.replaceRandom = replaceRandom;
        this.retryCount = retryCount;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isReplaceRandom() {
        return replaceRandom;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
