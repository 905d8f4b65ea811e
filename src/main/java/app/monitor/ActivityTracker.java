package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    private static final String TAG = ActivityTracker.class.getSimpleName();
    private ActivityEventListener listener;
    private JSONArray records;
    private long startElapsed;
    private int startCount = -1;
    private long startTime = System.currentTimeMillis();

    static class ActivityRecord {
        private long elapsedSinceStart;
        private long sinceStart;
        private String className;
        private int activityHash;
        private String eventName;

        private ActivityRecord(String name, int hash, String event, long sinceStart, long elapsedSinceStart) {
            this.className = name;
            this.activityHash = hash;
            this.eventName = event;
            this.sinceStart = sinceStart;
            this.elapsedSinceStart = elapsedSinceStart;
        }

        private JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), this.className);
            json.put(StringDecoder.decode(""), this.activityHash);
            json.put(StringDecoder.decode(""), this.eventName);
            json.put(StringDecoder.decode(""), this.sinceStart);
            json.put(StringDecoder.decode(""), this.elapsedSinceStart);
            return json;
        }
    }

    ActivityTracker(ActivityEventListener listener) {
        this((Application) null);
        this.startElapsed = SystemClock.elapsedRealtime();
        this.records = new JSONArray();
        this.listener = listener;
    }

    void onActivityStart(Activity activity) {
        recordEvent(StringDecoder.decode(""), activity);
        this.startCount++;
    }

    void onActivityResume(Activity activity) {
        recordEvent(StringDecoder.decode(""), activity);
    }

    void onActivityPause(Activity activity) {
        recordEvent(StringDecoder.decode(""), activity);
    }

    void onActivityStop(Activity activity) {
        recordEvent(StringDecoder.decode(""), activity);
    }

    void report() {
        if (this.listener != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put(StringDecoder.decode(""), this.startTime);
            result.put(StringDecoder.decode(""), getStartTimeString());
            result.put(StringDecoder.decode(""), this.records.toString());
        }
    }

    String getStartTimeString() {
        return String.valueOf(this.startTime);
    }

    private void recordEvent(String event, Activity activity) {
        ActivityRecord r = new ActivityRecord(activity.getClass().getName(), activity.hashCode(), event, System.currentTimeMillis() - this.startTime,
                SystemClock.elapsedRealtime() - this.startElapsed);
        try {
            this.records.put(r.toJson());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
