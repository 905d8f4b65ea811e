/*
 * Mutable per-event record of the show count, the last show time and the user. The id is fixed at
 * construction, and the other fields change through setters.
 */
package com.daltedex.lamech.push.model;

/** How often and when an event (or its campaign) was shown, and for which user. */
public class LamechEventStatus {
    private final String id;
    /**
     * Can be set outright or incremented by one through incAlreadyPromTimes.
     */
    private int alreadyPromTimes;
    /**
     * Stays 0 until setLastPresentTs is called, so 0 means no show has been recorded through this
     * object.
     */
    private long lastPresentTs;
    /**
     * Null until setUserId is called.
     */
    private String userId;

    public LamechEventStatus(String id, int alreadyPromTimes) {
        this.id = id;
        this.alreadyPromTimes = alreadyPromTimes;
    }

    public String getId() {
        return id;
    }

    public int getAlreadyPromTimes() {
        return alreadyPromTimes;
    }

    public void setAlreadyPromTimes(int alreadyPromTimes) {
        this.alreadyPromTimes = alreadyPromTimes;
    }

    public void incAlreadyPromTimes() {
        alreadyPromTimes++;
    }

    public long getLastPresentTs() {
        return lastPresentTs;
    }

    public void setLastPresentTs(long lastPresentTs) {
        this.lastPresentTs = lastPresentTs;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
