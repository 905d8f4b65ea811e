/*
 * Turns maps, lists and bundles into single strings for report bodies.
 */
package com.daltedex.ads.naga.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Text forms of the SDK's report bodies. */
public class JsonUtils {
    public static String toJson(Map<String, String> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                // An entry that put rejects is skipped, so one bad pair does not lose the rest of
                // the body.
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
        }
        return json.toString();
    }

    public static String join(List<String> items, char separator) {
        StringBuilder out = new StringBuilder();
        for (String item : items) {
            // The separator goes only between items: a, b, c with ',' gives "a,b,c", and an empty
            // list gives "".
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(item);
        }
        return out.toString();
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder out = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // A length above 1 means a pair already follows the opening brace; keys a=1 and b=2
            // give {a=1, b=2}.
            out.append(out.length() > 1 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return out.append('}').toString();
    }
}
