package com.eldedor.android.mediation.tracking;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Hands tracking events, with their extra JSON, to the mediation's data collector.
 */
final class TrackingReporter {
    private TrackingReporter() {
    }

    static void report(String event, Map<String, Object> params, JSONObject extraParams) {
        HashMap<String, Object> data = new HashMap<>(params);
        data.put("extra", extraParams.toString());
        MediationManager.sDataCollect.recordInternalData(event, data);
    }
}
