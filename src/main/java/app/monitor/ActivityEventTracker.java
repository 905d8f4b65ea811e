package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.daltedex.business.bbase;

import java.util.HashMap;
import java.util.Map;

public class ActivityEventTracker {
    public static final String TAG = ActivityEventTracker.class.getSimpleName();

    private static ActivityEventTracker instance;
    private ForegroundCallbacks callbacks;

    private ActivityEventTracker() {
    }

    public static ActivityEventTracker getInstance() {
        if (null == instance) {
            synchronized (ActivityEventTracker.class) {
                if (null == instance) {
                    instance = new ActivityEventTracker();
                }
            }
        }
        return instance;
    }

    public void register(Application application) {
        callbacks = new ForegroundCallbacks();
        application.registerActivityLifecycleCallbacks(callbacks);

        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        ActionReceiver receiver = new ActionReceiver();
        application.registerReceiver(receiver, filter);
    }

    class ActionReceiver extends BroadcastReceiver {

        final String extraKey = StringDecoder.decode("");

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only forwarded while a tracked activity is in the foreground
            if (callbacks.inForeground && StringDecoder.decode("").equals(action)) {
                final String paramValue = intent.getStringExtra(extraKey);
                Map<String, Object> params = new HashMap<>();
                params.put(extraKey, paramValue);
                bbase.ccq().ccc(StringDecoder.decode(""), params);
            }
        }
    }

    class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

        private boolean inForeground;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (TrackedActivity.class.isAssignableFrom(activity.getClass())) {
                inForeground = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (TrackedActivity.class.isAssignableFrom(activity.getClass())) {
                inForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }
}
