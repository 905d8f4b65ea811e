/*
 * Tracks the app's activities through lifecycle callbacks and dispatches every resume to the
 * registered popups. It also tells them when the last started activity stops. The created list
 * feeds dismissAll, and the started count tells whether any activity is still in front.
 */
package com.eldedor.android.mediation.wrapper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities: tells the activity popups when an activity comes to the front and
 * whether the app had been in the background, and closes ad activities left open.
 */
public class PopupLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write lists, so dispatch and dismissAll can iterate while popups and activities are
     * added or removed.
     */
    private final List<ActivityPopup> popups = new CopyOnWriteArrayList<>();
    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    /**
     * Started minus stopped activities; zero or below means none of the app's activities is
     * visible.
     */
    private int startedCount;

    public static class ActivityStatus {
        private final Activity activity;
        private final boolean runInBackground;

        ActivityStatus(Activity activity, boolean runInBackground) {
            this.activity = activity;
            this.runInBackground = runInBackground;
        }

        public Activity getActivity() {
            return activity;
        }

        public boolean isRunInBackground() {
            return runInBackground;
        }
    }

    void register(ActivityPopup popup) {
        popups.add(popup);
    }

    /** Finishes the open activities that are not the app's own (the ad networks' popup activities). */
    public void dismissAll() {
        // The trailing dot keeps "com.example.app" from matching "com.example.appother".
        String appPackage = MediationWrapper.INSTANCE.getContext().getPackageName() + ".";
        for (Activity activity : activities) {
            // Activities already finishing are skipped.
            if (!activity.getClass().getName().startsWith(appPackage) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void dispatch(Activity activity, boolean runInBackground) {
        ActivityStatus status = new ActivityStatus(activity, runInBackground);
        for (ActivityPopup popup : popups) {
            popup.dispatchShow(status);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Kept until destroyed, so dismissAll can reach activities that are only stopped.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume is dispatched as a foreground change.
        dispatch(activity, false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // When the count reaches zero the app has gone to the background, and the stopping
        // activity is dispatched with the background flag.
        if (startedCount <= 0) {
            dispatch(activity, true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
