package com.bytedance.sdk.openadsdk.multipro;

/**
 * Where the ad SDK's shared provider ({@link ProviderDispatcher}) is found: its authority, as the manifest declares
 * it, and the base URI of its calls.
 */
public final class ProviderConfig {
    public static final String authority = "com.ju.cai.calendar.cn.adsdk.provider";
    public static final String baseUri = "content://" + authority + "/";
    public static final String BASE_URI = baseUri;

    private ProviderConfig() {
    }
}
