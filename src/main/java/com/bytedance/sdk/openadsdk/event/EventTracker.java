package com.bytedance.sdk.openadsdk.event;

import java.util.List;

/**
 * Pings an ad's third-party tracking URLs at a stage of its show, keeping those not yet reached.
 */
public interface EventTracker {
    void report(String stage, List<String> urls, boolean needReplaceRandom);

    void flushPending(String stage);

    void shutdown();
}
