package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.impl.IPlatform;

/**
 * A platform may load when it was initialised and the remote ad switch is on.
 */
public final class PlatformChecker {
    private PlatformChecker() {
    }

    public static boolean isAvailable(IPlatform platform) {
        return MediationManager.getInstance().isInitialized(platform) && MediationManager.sRiskController.isSwitchOn();
    }
}
