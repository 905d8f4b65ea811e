package com.bytedance.sdk.openadsdk.core;

import app.monitor.SdkInitializer2;

/**
 * The host app as the ad SDK sees it: the app id it registered with.
 */
public final class AppManagerHolder {
    private static final AppManagerHolder INSTANCE = new AppManagerHolder();

    private AppManagerHolder() {
    }

    public static AppManagerHolder getInstance() {
        return INSTANCE;
    }

    /** The app id of the SDK's service provider. */
    public String getAppId() {
        return String.valueOf(SdkInitializer2.getServiceProvider().getAppId());
    }
}
