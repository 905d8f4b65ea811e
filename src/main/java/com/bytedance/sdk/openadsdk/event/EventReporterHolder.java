package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * The process's one tracking pinger, which keeps its pending pings in the shared provider's table.
 */
final class EventReporterHolder {
    private static volatile EventTracker instance;

    private EventReporterHolder() {
    }

    static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventReporterHolder.class) {
                if (instance == null) {
                    instance = new EventReporter(SdkContext.getContext(), new ProviderEventStore(SdkContext.getContext()));
                }
            }
        }
        return instance;
    }
}
