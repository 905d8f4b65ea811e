/*
 * Classifies the active connection into the codes 0 none, 1 mobile, 2 Wi-Fi and 3 other. The
 * boolean helpers each query the system again and compare against these codes, so two calls in a
 * row can disagree if the network changes.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection as the ad SDK reports it: 0 none, 1 mobile, 2 Wi-Fi, 3 other.
 */
public final class NetworkUtils2 {
    private NetworkUtils2() {
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected counts as none.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            default:
                // Any other connection type, such as Ethernet, maps to 3.
                return 3;
        }
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == 2;
    }

    public static boolean isMobile(Context context) {
        return getNetworkType(context) == 1;
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != 0;
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
