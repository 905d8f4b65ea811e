package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsedJsonRecord {
    public String packageName;
    public String downloadUrl;
    public String fileName;
    public String extra;

    public static ParsedJsonRecord parse(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);

        ParsedJsonRecord result = new ParsedJsonRecord();

        result.packageName = jsonObject.getString(StringDecoder.decode(""));

        if (!jsonObject.isNull(StringDecoder.decode(""))) {
            jsonObject.optString(StringDecoder.decode(""));
        }

        result.downloadUrl = null;
        if (!jsonObject.isNull(StringDecoder.decode(""))) {
            result.downloadUrl = jsonObject.optString(StringDecoder.decode(""));
        }

        result.fileName = null;
        if (!jsonObject.isNull(StringDecoder.decode(""))) {
            result.fileName = jsonObject.optString(StringDecoder.decode(""));
        }

        result.extra = null;
        if (!jsonObject.isNull(StringDecoder.decode(""))) {
            result.extra = jsonObject.optString(StringDecoder.decode(""));
        }

        jsonObject.optString(StringDecoder.decode(""));

        return result;
    }
}
