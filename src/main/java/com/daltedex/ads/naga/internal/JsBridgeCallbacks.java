package com.daltedex.ads.naga.internal;

/** What the page's reward-video commands answer through. */
public interface JsBridgeCallbacks {
    /** The shown video's outcome: whether the reward was granted, and a message. */
    interface StatusListener {
        void onStatusChanged(boolean success, String info);
    }

    /** The load's outcome: the result type and video id when loaded, a null type and the reason when not. */
    interface FailureListener {
        void onRequestFailed(String type, int videoId, String reason);
    }
}
