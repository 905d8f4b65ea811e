package com.eldedor.android.mediation.sdk.config;

import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.ConfigLogEvent;
import com.eldedor.android.mediation.utility.LogUtils;
import com.eldedor.android.mediation.utility.TimeUtil;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;

import app.monitor.StringDecoder;

import java.util.concurrent.TimeUnit;

public class RequestThrottle {

    static final long retryInterval = TimeUnit.MINUTES.toMillis(5);
    static final long longInterval = TimeUnit.MINUTES.toMillis(20);
    static final long retryCycle = TimeUnit.HOURS.toMillis(1);
    private static final int SHORT_INTERVAL_MS = 7;

    private IMaterialSettings materialSettings;

    public RequestThrottle(IMaterialSettings materialSettings) {
        this.materialSettings = materialSettings;
    }

    static boolean useOverride = false;
    static boolean overrideConnected = false;

    boolean isNetworkAvailable() {
        if (useOverride) {
            return overrideConnected;
        }
        return DeviceInfoUtils.isNetworkConnected(MediationManager.sHostContext);
    }

    public boolean shouldRequest(int type) {
        if (!isNetworkAvailable()) {
            return false;
        }
        long now = TimeUtil.currentTime();
        long lastRequestTime = materialSettings.getFunctionConfigLastRequestTime(type);
        int requestedCount = materialSettings.getFunctionConfigRequestTimes(type);
        if (requestedCount == 0) {
            return true;
        }
        int idx = requestedCount % SHORT_INTERVAL_MS;
        // retry logic
        switch (idx) {
            case 1:
            case 2:
            case 3:
            case 5:
                if (now - lastRequestTime < retryInterval) {
                    if (MediationManager.sDebugMode) {
                        LogUtils.debugEvent(new ConfigLogEvent(type), StringDecoder.decode(""));
                    }
                    return false;
                } else {
                    return true;
                }
            case 4:
            case 6:
                if (now - lastRequestTime < longInterval) {
                    if (MediationManager.sDebugMode) {
                        LogUtils.debugEvent(new ConfigLogEvent(type), StringDecoder.decode(""));
                    }
                    return false;
                } else {
                    return true;
                }
            case 0:
                // retry cycle
                if (now - lastRequestTime < retryCycle) {
                    if (MediationManager.sDebugMode) {
                        LogUtils.debugEvent(new ConfigLogEvent(type), StringDecoder.decode(""));
                    }
                    return false;
                }
                return true;
            default:
                break;
        }
        return false;
    }
}
