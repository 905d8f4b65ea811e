/*
 * Keeps per-placement config text with its error code, request count and several timestamps, all
 * keyed by an int placement id. It also holds the last and current version codes and the risk
 * switch config with its update time.
 */
package com.eldedor.android.mediation.api;

/**
 * The mediation's saved state: placement configs with their request bookkeeping, and the risk switch.
 */
public interface IMaterialSettings {
    /**
     * Placement ids here are ints, while IFunctionConfig keys its limits by String placement ids.
     */
    String getFunctionConfig(int placementId);

    void setFunctionConfig(int placementId, String config);

    /**
     * Has no setter on this interface; only the implementation decides how the backup is written.
     */
    String getBackupFunctionConfig(int placementId);

    int getFunctionConfigErrorCode(int placementId);

    void setFunctionConfigErrorCode(int placementId, int errorCode);

    /**
     * The request count and the last request time are stored separately, so updating one does not
     * change the other.
     */
    int getFunctionConfigRequestTimes(int placementId);

    void setFunctionConfigRequestTimes(int placementId, int times);

    long getFunctionConfigLastRequestTime(int placementId);

    void setFunctionConfigLastRequestTime(int placementId, long time);

    long getFunctionConfigUpdateTime(int placementId);

    void setFunctionConfigUpdateTime(int placementId, long time);

    /**
     * The version, config and server update timestamps are separate values; setting one leaves the
     * others as they were.
     */
    long getFunctionConfigVersionTimestamp(int placementId);

    void setFunctionConfigVersionTimestamp(int placementId, long timestamp);

    long getFunctionConfigConfigTimestamp(int placementId);

    void setFunctionConfigConfigTimestamp(int placementId, long timestamp);

    long getFunctionConfigUpdateServerTimestamp(int placementId);

    void setFunctionConfigUpdateServerTimestamp(int placementId, long timestamp);

    /**
     * Both codes are read-only here; comparing them is left to callers.
     */
    int getLastVersionCode();

    int getCurrentVersionCode();

    /**
     * The risk switch config and its update time are stored separately and are not tied to any
     * placement.
     */
    String getRiskSwitchConfig();

    void setRiskSwitchConfig(String config);

    long getRiskSwitchUpdateTime();

    void setRiskSwitchUpdateTime(long time);
}
