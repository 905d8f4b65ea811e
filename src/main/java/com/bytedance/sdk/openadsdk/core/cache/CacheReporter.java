package com.bytedance.sdk.openadsdk.core.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class CacheReporter {

    public static void reportStart(Context context, AdInfo ad) {
        AdEventReporter.reportMapEvent(context, ad, StringDecoder.decode(""),
                StringDecoder.decode(""), null);
    }

    public static void reportTimings(Context context, AdInfo ad, long time, long unzipTime) {
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(""), time);
        extra.put(StringDecoder.decode(""), unzipTime);
        AdEventReporter.reportMapEvent(context, ad, StringDecoder.decode(""),
                StringDecoder.decode(""), extra);
    }

    public static void reportError(Context context, AdInfo ad, int errorCode, String errorMessage) {
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(""), errorCode);
        extra.put(StringDecoder.decode(""), errorMessage);
        AdEventReporter.reportMapEvent(context, ad, StringDecoder.decode(""),
                StringDecoder.decode(""), extra);
    }
}
