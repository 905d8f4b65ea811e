/*
 * Holds one loader report and sends it as the "ssp" internal event. The constructor fixes the ids.
 * The public fields adn, extras and responseTime may be set before sendSSP, which copies the
 * values at the time it is called.
 */
package com.eldedor.android.mediation.utility;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One request (type 1) or fill (type 2) report of a loader, handed to the mediation's data collector.
 */
public class SspReport {
    private final int type;
    private final int functionId;
    private final int sspId;
    private final String searchId;
    private final String placementId;
    private final String requestId;
    private final String lineItemId;
    /**
     * Sent as "count"; it is 0 unless set.
     */
    public int adn;
    public Map<String, Object> extras;
    public long responseTime;

    public SspReport(int type, int functionId, int sspId, String searchId, String placementId, String requestId,
                     String lineItemId) {
        this.type = type;
        this.functionId = functionId;
        this.sspId = sspId;
        this.searchId = searchId;
        this.placementId = placementId;
        this.requestId = requestId;
        this.lineItemId = lineItemId;
    }

    public void sendSSP() {
        HashMap<String, Object> data = new HashMap<>();
        if (extras != null) {
            // Extras go in first, so the fixed keys below override any extra with the same name.
            data.putAll(extras);
        }
        data.put("type", type);
        data.put("function_id", functionId);
        data.put("ssp_id", sspId);
        data.put("search_id", searchId);
        data.put("placement", placementId);
        data.put("request_id", requestId);
        data.put("line_item", lineItemId);
        data.put("count", adn);
        data.put("response_time", responseTime);
        // Needs init to have set the collector.
        MediationManager.sDataCollect.recordInternalData("ssp", data);
    }
}
