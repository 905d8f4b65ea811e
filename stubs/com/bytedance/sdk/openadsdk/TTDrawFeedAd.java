package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad network's public draw (full-screen video feed) ad; no such ad is served here.
 */
public interface TTDrawFeedAd {

    /** Told when the draw ad's video area is clicked. */
    interface DrawVideoListener {
        void onClick();
    }
}
