/* Stand-in for the awcn network SDK (not served by any registry): tells listeners when the app goes to the background or
 * comes back, from the started activities it counts. */
package anet.channel.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import anet.channel.GlobalAppRuntimeInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppLifecycle {
    public static volatile long lastEnterBackgroundTime = 0;
    private static final CopyOnWriteArrayList<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private static int started;
    private static Application registered;

    public interface AppLifecycleListener {
        void forground();

        void background();
    }

    public static void registerLifecycleListener(AppLifecycleListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public static synchronized void initialize(Application app) {
        if (app == null || app == registered) {
            return;
        }
        registered = app;
        started = 0;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    GlobalAppRuntimeInfo.setBackground(false);
                    for (AppLifecycleListener l : listeners) {
                        l.forground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    lastEnterBackgroundTime = System.currentTimeMillis();
                    GlobalAppRuntimeInfo.setBackground(true);
                    for (AppLifecycleListener l : listeners) {
                        l.background();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }
}
