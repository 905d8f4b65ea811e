package com.bytedance.sdk.openadsdk.downloadnew.core;

/**
 * The download side of an ad whose app can be downloaded (its controllers are not built yet).
 */
public interface DownloadStateListener {
}
