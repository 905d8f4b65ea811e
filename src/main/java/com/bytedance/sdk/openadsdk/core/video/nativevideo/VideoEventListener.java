package com.bytedance.sdk.openadsdk.core.video.nativevideo;

/**
 * The video view of an ad that a click handler is told about.
 */
public interface VideoEventListener {
}
