package app.monitor;

import org.json.JSONObject;

public class JsonHelper {
    public static long parseLongField(JSONObject json, String key) {
        if (json == null) {
            return 0;
        }
        String value = json.optString(key);
        long result = 0;
        try {
            result = Long.valueOf(value);
        } catch (NumberFormatException e) {
        }
        return result;
    }
}
