package app.monitor;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

/**
 * Stand-in for the vendor analytics SDK's custom-event call (outside code that cannot be had here).
 */
public class CustomEventReporter {

    public static void report(String eventName, JSONObject params) {
        AppLog.ccc(null, "event", eventName, null, 0, 0, false, params);
    }
}
