package com.bytedance.sdk.openadsdk.report.event;

import org.json.JSONObject;

/**
 * An event of the ad SDK's log, as the JSON it is sent as.
 */
public interface ReportEvent {
    JSONObject toJson();
}
