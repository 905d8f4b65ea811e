package com.eldedor.android.mediation.api;

import com.eldedor.android.mediation.sdk.MediationManager;

/**
 * What the app's mediation provider hands out.
 */
public interface IMediation {
    MediationManager getMediationManager();
}
