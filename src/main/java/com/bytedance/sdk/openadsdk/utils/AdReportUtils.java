package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.core.SdkContext;

/**
 * Values that the ad SDK's events carry.
 */
public final class AdReportUtils {
    private AdReportUtils() {
    }

    /** The device id that an event without one carries: the device's Android id. */
    public static String getDefaultDeviceId() {
        Context context = SdkContext.getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
