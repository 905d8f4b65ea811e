package com.eldedor.android.mediation.sdk.switches;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rule switches of the placement config: each rule is an object of switch names and on/off values.
 * Parsing compares them with the previous rules (or, without those, with the switches parsed last) and
 * lists the switches newly turned on and off.
 */
public final class SwitchRuleParser {
    private static final Map<String, Boolean> current = new HashMap<>();

    private SwitchRuleParser() {
    }

    public static synchronized void parse(JSONArray rules, JSONArray previousRules, List<String> newlyEnabled,
                                          List<String> newlyDisabled) throws JSONException {
        Map<String, Boolean> previous = previousRules == null ? new HashMap<>(current) : toMap(previousRules);
        Map<String, Boolean> next = toMap(rules);
        for (Map.Entry<String, Boolean> e : next.entrySet()) {
            boolean was = Boolean.TRUE.equals(previous.get(e.getKey()));
            if (e.getValue() && !was) {
                newlyEnabled.add(e.getKey());
            } else if (!e.getValue() && was) {
                newlyDisabled.add(e.getKey());
            }
        }
        current.putAll(next);
    }

    private static Map<String, Boolean> toMap(JSONArray rules) throws JSONException {
        Map<String, Boolean> map = new HashMap<>();
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule == null) {
                continue;
            }
            for (Iterator<String> keys = rule.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = rule.get(key);
                if (value instanceof Boolean) {
                    map.put(key, (Boolean) value);
                }
            }
        }
        return map;
    }
}
