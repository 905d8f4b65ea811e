package com.bytedance.sdk.openadsdk.event;

import java.util.List;

/**
 * Where the tracking pings not yet sent are kept.
 */
public interface EventStorage {
    List<ReportEvent> getAll();

    void insert(ReportEvent event);

    void update(ReportEvent event);

    void delete(ReportEvent event);
}
