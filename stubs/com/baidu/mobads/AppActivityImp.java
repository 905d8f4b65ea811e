package com.baidu.mobads;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * Writes an object's public fields of the given class as a JSON string, for intent extras.
 */
public final class AppActivityImp {
    private AppActivityImp() {
    }

    public static String classToString(Class<?> type, Object value) {
        JSONObject json = new JSONObject();
        if (value != null) {
            for (Field field : type.getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        json.put(field.getName(), field.get(value));
                    } catch (Exception e) {
                        // a field that cannot be read is left out
                    }
                }
            }
        }
        return json.toString();
    }
}
