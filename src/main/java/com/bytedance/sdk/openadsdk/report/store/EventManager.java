package com.bytedance.sdk.openadsdk.report.store;

import com.bytedance.sdk.openadsdk.report.event.ReportEvent;

/**
 * Takes the ad SDK's log events and queues them for the log server.
 */
public interface EventManager {
    void loadCachedEvents();

    void reportEvent(ReportEvent event);

    void reportEvent(ReportEvent event, boolean quick);

    void shutdown();
}
