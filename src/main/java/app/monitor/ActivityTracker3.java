package app.monitor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Track activities for memory leak
 */

public class ActivityTracker3 {

    private Handler handler = new Handler(Looper.getMainLooper());
    public static final String TAG = ActivityTracker3.class.getSimpleName();

    private CopyOnWriteArrayList<WeakReference<Activity>> activities = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<WeakReference<Activity>> aliveActivities = new CopyOnWriteArrayList<>();

    private static ActivityTracker3 instance;

    ActivityTracker3() {
        setUp();
    }

    public static synchronized ActivityTracker3 getInstance() {
        if (instance == null) {
            instance = new ActivityTracker3();
        }
        return instance;
    }

    public void cancelScheduled() {
        handler.removeCallbacks(gcTask);
        handler.removeCallbacks(cleanupTask);

    }

    public void scheduleCleanup() {
        removeDeadRefs();
        if (MonitorManager2.getInstance().isEnabled()) {
            handler.postDelayed(gcTask, 1000);
            handler.postDelayed(cleanupTask, 5000);
        }
    }

    public void addActivity(final Activity activity) {
        WeakReference<Activity> weakref = new WeakReference<>(activity);
        aliveActivities.add(weakref);
        if (MonitorManager2.getInstance().isEnabled()) {
            AppLogger.logInfo(TAG, String.format(StringDecoder.decode(""),
                activity, weakref));
        }
    }

    private Runnable cleanupTask = new Runnable() {
        public void run() {
            dumpActivities();
        }
    };

    private Runnable gcTask = new Runnable() {
        public void run() {
            System.gc();
        }
    };

    private void removeDeadRefs() {
        CopyOnWriteArrayList<WeakReference<Activity>> aliveActivitiesCopy = new CopyOnWriteArrayList<>();

        for (int i = 0; i < aliveActivities.size(); i++) {
            if (aliveActivities.get(i).get() != null) {
                aliveActivitiesCopy.add(aliveActivities.get(i));
            } else if (MonitorManager2.getInstance().isEnabled()) {
                AppLogger.logInfo(TAG, String.format(StringDecoder.decode(""), aliveActivities.get(i)));
            }
        }

        aliveActivities = aliveActivitiesCopy;
    }

    private void dumpActivities() {
        removeDeadRefs();
        AppLogger.logInfo(TAG, StringDecoder.decode(""));

        for (int i = 0; i < aliveActivities.size(); i++) {
            Activity activity = aliveActivities.get(i).get();
            if (activity != null) {

                AppLogger.logInfo(TAG,
                    String.format(StringDecoder.decode(""),
                        i, activity.getClass().getSimpleName(), activity));


            }
        }
        AppLogger.logInfo(TAG, StringDecoder.decode(""));
    }

    public int countAliveActivities() {
        int count = 0;
        for (int i = 0; i < aliveActivities.size(); i++) {
            try {
                Activity activity = aliveActivities.get(i).get();
                count += (activity != null ? 1 : 0);
            } catch (ArrayIndexOutOfBoundsException e) {
                // just for safety
            }
        }
        return count;
    }

    private void setUp() {}
}
