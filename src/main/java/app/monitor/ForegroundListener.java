package app.monitor;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Told when an activity comes to the front (enter) and when it leaves it (idle).
 */
public interface ForegroundListener {
    void onEnter(WeakReference<Activity> activity);

    void onIdle(WeakReference<Activity> activity);
}
