package com.eldedor.android.mediation.api;

/**
 * Why a loader requests materials: for a caller waiting now, or to refill its cache.
 */
public enum MaterialRequestType {
    REAL_TIME, AUTO_REFILL;

    public String getTypeName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
