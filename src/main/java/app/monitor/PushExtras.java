package app.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Extra push settings the app hands in at start; the config reads them as remote settings. */
public class PushExtras {
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void apply(Map<String, String> extras) {
        if (extras != null) {
            values.putAll(extras);
        }
    }

    static String get(String key, String defValue) {
        String value = key == null ? null : values.get(key);
        return value != null ? value : defValue;
    }
}
