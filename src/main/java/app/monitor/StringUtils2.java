package app.monitor;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具类
 *
 */
public class StringUtils2 {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEqual(String str1, String str2) {
        return (isEmpty(str1) && isEmpty(str2)) || (str1 != null && str1.equals(str2));
    }

    public static String mapToJson(Map<String, String> map) {
        if (map == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            Iterator<String> iter = map.keySet().iterator();
            String key;
            String value;
            while (iter.hasNext()) {
                key = iter.next();
                value = map.get(key);
                if (!isEmpty(key) && !isEmpty(value)) {
                    json.put(key, value);
                }
            }
            return json.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
