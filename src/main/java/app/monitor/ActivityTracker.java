package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private String currentActivity;
    private final LinkedList<ActivityCallback> callbacks;

    private ActivityTracker(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
        }
        callbacks = new LinkedList<>();
    }

    public static void init(Application context) {
        if (instance == null) {
            instance = new ActivityTracker(context);
        }
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void addCallback(ActivityCallback callback) {
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onActivityResumed(Activity fixedActivity) {
        String activityName = activityKey(fixedActivity);
        if (!activityName.equals(currentActivity)) {
            currentActivity = activityName;
        }
        for (ActivityCallback callback : callbacks) {
            callback.onResume(fixedActivity);
        }
    }

    @Override
    public void onActivityPaused(Activity fixedActivity) {
        for (ActivityCallback callback : callbacks) {
            callback.onPause(fixedActivity);
        }
    }

    @Override
    public void onActivityCreated(Activity fixedActivity, Bundle savedInstanceState) {
        for (ActivityCallback callback : callbacks) {
            callback.onCreate(fixedActivity);
        }
    }

    @Override
    public void onActivityStarted(Activity fixedActivity) {
        for (ActivityCallback callback : callbacks) {
            callback.onStart(fixedActivity);
        }
    }

    @Override
    public void onActivityStopped(Activity fixedActivity) {
        for (ActivityCallback callback : callbacks) {
            callback.onStop(fixedActivity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity fixedActivity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity fixedActivity) {
        String activityName = activityKey(fixedActivity);
        if (activityName.equals(currentActivity)) {
            currentActivity = null;
        }
    }

    private String activityKey(Activity activity) {
        return activity.getClass().getName() + activity.hashCode();
    }


    public interface ActivityCallback {
        void onCreate(Activity fixedActivity);

        void onStop(Activity fixedActivity);

        void onResume(Activity fixedActivity);

        void onPause(Activity fixedActivity);

        void onStart(Activity fixedActivity);
    }
}
