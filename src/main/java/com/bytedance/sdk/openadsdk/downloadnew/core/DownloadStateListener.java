package com.bytedance.sdk.openadsdk.downloadnew.core;

/**
 * The download side of an ad whose app can be downloaded (its controllers are not built yet).
 */
public interface DownloadStateListener {
    /** Starts, pauses or resumes the ad's download as a click asks. */
    void handleClick();

    /** Whether the download has started. */
    boolean isStarted();
}
