package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's public native ad; no such ad is served here.
 */
public interface TTNativeAd {
}
