package app.monitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class ActivityWatcher implements ActivityTracker.ActivityCallback, ForegroundListener {
    private ActivityTracker tracker;
    private ActivityStateListener listener;
    private Handler handler;

    public ActivityWatcher(ActivityTracker tracker) {
        this.tracker = tracker;
        this.tracker.addCallback(this);
        listener = new PageTracker();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPause(Activity fixedActivity) {
        if (listener != null) {
            listener.onBackground(fixedActivity);
        }
    }

    @Override
    public void onResume(Activity fixedActivity) {
        if (listener != null) {
            listener.onForeground(fixedActivity);
        }
    }

    @Override
    public void onCreate(Activity fixedActivity) {
    }

    @Override
    public void onStop(Activity fixedActivity) {
    }

    @Override
    public void onStart(Activity fixedActivity) {
    }

    @Override
    public void onEnter(WeakReference<Activity> ref) {
        Activity activity = ref.get();
        if (listener != null && activity != null) {
            listener.onEnter(activity);
        }
    }

    @Override
    public void onIdle(WeakReference<Activity> ref) {
        final Activity activity = ref.get();
        if (listener != null && activity != null) {
            handler.postDelayed(() -> notifyIdle(activity), 200L);
        }
    }

    private void notifyIdle(Activity activity) {
        listener.onIdle(activity);
    }
}
