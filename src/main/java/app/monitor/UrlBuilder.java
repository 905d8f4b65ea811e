package app.monitor;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Builds a request URL of the log servers: the address with the header's values and the app's parameters as its query. */
class UrlBuilder {
    /** The event-log address with the header's values. */
    static String buildUrl(Context context, JSONObject header) {
        return buildUrl(context, header, HttpSender.getUriConfig().getSendUri(), true, AppLog.getIAppParam());
    }

    static String buildUrl(Context context, JSONObject header, String uri, boolean withHeader, Map<String, String> appParams) {
        Uri.Builder builder = Uri.parse(uri).buildUpon();
        if (withHeader && header != null) {
            Iterator<String> keys = header.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = header.opt(key);
                if (!TextUtils.isEmpty(key) && (value instanceof String || value instanceof Number || value instanceof Boolean)) {
                    builder.appendQueryParameter(key, String.valueOf(value));
                }
            }
        }
        if (appParams != null) {
            for (Map.Entry<String, String> param : appParams.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }
}
