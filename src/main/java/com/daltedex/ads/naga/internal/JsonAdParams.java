package com.daltedex.ads.naga.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Read from JsonObject.
 */
public class JsonAdParams extends ParamReader {
    public JSONObject json;

    public JsonAdParams(JSONObject json, ParamReader parent) {
        super(parent);
        this.json = json;
    }

    @Override
    public Object getRaw(String key) {
        Object value = null;
        if (this.json != null) {
            value = this.json.opt(key);
        }

        if (value instanceof JSONArray) {
            JSONArray out = (JSONArray) value;
            Object[] ret = new Object[out.length()];
            for (int i = 0; i < out.length(); ++i) {
                ret[i] = out.opt(i);
            }
            return ret;
        }

        return value == null ? null : value;
    }
}
