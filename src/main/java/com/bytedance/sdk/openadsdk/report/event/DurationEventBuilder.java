/*
 * Event builder that adds a start and an end time to the base JSON; both default to 0 when never
 * set, and the setters return this so calls can be chained.
 */
package com.bytedance.sdk.openadsdk.report.event;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class DurationEventBuilder extends EventBuilder<DurationEventBuilder> {

    private long startTime;
    private long endTime;

    public DurationEventBuilder setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public DurationEventBuilder setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    @Override
    public JSONObject toJson() {

        JSONObject json = super.toJson();

        try {
            // Both times are written even when zero, unlike most base fields, which are skipped
            // when empty.
            json.put(StringDecoder.decode(""), startTime);
            json.put(StringDecoder.decode(""), endTime);
        } catch (Exception ignore) {
        }

        return json;
    }
}
