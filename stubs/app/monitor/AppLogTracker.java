package app.monitor;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

/**
 * Stand-in for the vendor analytics SDK's tracker facade (outside code that cannot be had here):
 * init, screen resume and pause, handed to the AppLog stand-in.
 */
public class AppLogTracker {

    public static void init(AppLogConfig config) {
        AppLogInitializer.init(config);
    }

    public static void onResume(Context context) {
        AppLog.cco(context);
    }

    public static void onPause(Context context) {
        AppLog.ccc(context, "page", "pause", context.getClass().getName(), 0, 0, false, null);
    }
}
