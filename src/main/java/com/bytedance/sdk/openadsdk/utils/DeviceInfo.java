package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts that ad events and tracking URLs carry: model, Android version and connection.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static JSONObject collect(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("model", Build.MODEL).put("os_version", Build.VERSION.RELEASE)
                    .put("network", context == null ? 0 : NetworkUtils2.getNetworkType(context));
        } catch (JSONException ignored) {
            // the values are plain strings and numbers
        }
        return info;
    }

    /** The facts as a URL-encoded value. */
    public static String get() {
        try {
            return URLEncoder.encode(collect(SdkContext.getContext()).toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
