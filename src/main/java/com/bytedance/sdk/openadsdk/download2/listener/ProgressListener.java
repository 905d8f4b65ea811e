package com.bytedance.sdk.openadsdk.download2.listener;

import com.bytedance.sdk.openadsdk.download2.HostPicker;

/**
 * Hears the percentage of a preload, on the main thread.
 */
public interface ProgressListener {
    void onProgress(HostPicker hosts, int percent);
}
