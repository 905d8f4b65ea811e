package app.monitor;

import android.content.Context;

import org.json.JSONObject;

/** The upload request of one report: its type, the app's package, the time, and the report as body. */
final class RequestBuilder {

    private RequestBuilder() {
    }

    static JSONObject build(Context context, String type, JSONObject body) {
        JSONObject request = new JSONObject();
        try {
            request.put("type", type);
            request.put("package", context.getPackageName());
            request.put("time", System.currentTimeMillis());
            request.put("body", body);
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return request;
    }
}
