/*
 * An interceptor that refuses with NO_NETWORK while DeviceInfoUtils reports no connection and
 * otherwise returns the success status. It keeps no counts, so impression and opportunity do
 * nothing.
 */
package com.eldedor.android.mediation.wrapper.interceptors;

import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.wrapper.Interceptor;
import com.eldedor.android.mediation.wrapper.MediationWrapper;

/**
 * Refuses while the device has no network.
 */
public class NetworkInterceptor implements Interceptor {
    static final String NO_NETWORK = "no_network";

    @Override
    public String canImpression() {
        return DeviceInfoUtils.isNetworkConnected(MediationWrapper.INSTANCE.getContext())
                ? CHECK_SHOW_STATUS_SUCCESS : NO_NETWORK;
    }

    @Override
    public void impression() {
    }

    @Override
    public void opportunity() {
    }
}
