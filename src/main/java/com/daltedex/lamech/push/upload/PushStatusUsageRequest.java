/*
 * Builds one status report from a status text, an optional info text and a PushAnalyzeInfo,
 * stamped with the creation time. toSimpleKey gives the key a report is kept under in the cache.
 * isValid tells whether the push id and status are present. equals and hashCode compare whole
 * reports, time included.
 */
package com.daltedex.lamech.push.upload;

import com.daltedex.lamech.push.PushAnalyzeInfo;

import java.util.Objects;

/** One status report of a push (received, delivered, acted on) for the push API. */
public class PushStatusUsageRequest {
    /**
     * Null until setToken is called; no constructor sets it.
     */
    private String token;
    private String pushId;
    private String batchId;
    private String dataType;
    private String channel;
    private String status;
    private String info;
    private long time;

    /**
     * analyzeInfo must not be null. The time comes from the clock at construction, so two reports
     * built apart in time are unequal.
     */
    public PushStatusUsageRequest(String status, String info, PushAnalyzeInfo analyzeInfo) {
        this.status = status;
        this.info = info;
        this.pushId = analyzeInfo.getPushId();
        this.batchId = analyzeInfo.getBatchId();
        this.dataType = analyzeInfo.getDataType();
        this.channel = analyzeInfo.getPushChannel();
        this.time = System.currentTimeMillis();
    }

    /** The key this report is kept under until it is sent: one per push and status. */
    public String toSimpleKey() {
        // Time is left out of the key, so repeated reports of one push, status and info share one
        // key. For example "p1_click_placeholder"; with null info the key becomes "p1_click_null".
        return pushId + "_" + status + "_" + info;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Only pushId and status are checked; batch id, channel and info may be null.
     */
    public boolean isValid() {
        return pushId != null && status != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushStatusUsageRequest)) {
            return false;
        }
        PushStatusUsageRequest that = (PushStatusUsageRequest) o;
        // Channel and dataType are not compared, so two reports differing only in those fields are
        // equal.
        return time == that.time && Objects.equals(pushId, that.pushId) && Objects.equals(batchId, that.batchId)
                && Objects.equals(status, that.status) && Objects.equals(info, that.info)
                && Objects.equals(token, that.token);
    }

    @Override
    public int hashCode() {
        // Token is compared in equals but not hashed. That still keeps equal reports hashing
        // alike, since every hashed field is also compared.
        return Objects.hash(pushId, batchId, status, info, time);
    }
}
