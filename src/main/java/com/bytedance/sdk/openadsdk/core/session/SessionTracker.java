package com.bytedance.sdk.openadsdk.core.session;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.PrefsManager;

/**
 * Keeps the last time stamp reported for each session tag in the SDK's preferences.
 */
public final class SessionTracker {
    private SessionTracker() {
    }

    public static void track(Context context, String tag, long timeStamp) {
        if (context == null || tag == null) {
            return;
        }
        PrefsManager.getInstance(context).putLong("session_time_" + tag, timeStamp);
    }
}
