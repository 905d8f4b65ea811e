/*
 * Tracks the app's resumed activity for the platform. It stores the activity on resume and clears
 * it on pause, and ignores the other lifecycle events.
 */
package com.eldedor.android.mediation.impl.bd;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities for the platform: keeps the one in front, which the SDK's ads
 * attach to.
 */
class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final BDPlatform platform;
    /**
     * Static, so every instance and the rest of the package share the same value; null when no
     * activity is resumed.
     */
    static Activity resumedActivity;

    LifecycleCallbacks(BDPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the stored activity clears it. If B is already stored when A's pause arrives, B
        // stays.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
