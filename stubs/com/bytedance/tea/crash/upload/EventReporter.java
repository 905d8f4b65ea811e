package com.bytedance.tea.crash.upload;

import org.json.JSONObject;

/**
 * Stand-in for the outside crash SDK's report sender. There is no crash server here, so every report
 * is answered as not sent, and the caller keeps what it stored for a later try.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public boolean sendReport(JSONObject report) {
        return false;
    }
}
