package app.monitor;

import com.ss.android.common.applog.AppLog;

/**
 * Stand-in for the vendor analytics SDK's initialiser (outside code that cannot be had here).
 */
public class AppLogInitializer {

    public static void init(AppLogConfig config) {
        AppLog.ccc(config.getContext());
    }
}
