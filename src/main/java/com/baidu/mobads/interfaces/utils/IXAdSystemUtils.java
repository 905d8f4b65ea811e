/*
 * Device and runtime queries, most of them through a Context: encoded serial, CUID, OS brand and
 * SDK level, network type, current process id, and whether Wi-Fi is connected.
 */
package com.baidu.mobads.interfaces.utils;

import android.content.Context;

public interface IXAdSystemUtils {
    String getEncodedSN(Context context);

    String getCUID(Context context);

    String getPhoneOSBrand();

    String getPhoneOSBuildVersionSdk();

    String getNetworkType(Context context);

    int getCurrentProcessId(Context context);

    boolean isWifiConnected(Context context);
}
