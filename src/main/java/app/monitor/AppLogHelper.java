package app.monitor;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public class AppLogHelper {
    private static final String logTag = StringDecoder.decode("");

    public static void initConfig(AppLogConfig config) {
        AppLogInitializer.init(config);
    }

    public static void initAppLog(Context context) {
        AppLog.ccc(context);
    }

    public static void startSession(Context context) {
        AppLog.cco(context);
    }

    public static void onEvent(Context context, String label1, String label2, String label3, long duration, long misc, JSONObject params) {
        onEventWithFlag(context, label1, label2, label3, duration, misc, false, params);
    }

    public static void onEventWithFlag(Context context, String label1, String label2, String label3,
                                        long duration, long misc, boolean flag, JSONObject params) {
        AppLog.ccc(context, label1, label2, label3, duration, misc, flag, params);
    }

}
