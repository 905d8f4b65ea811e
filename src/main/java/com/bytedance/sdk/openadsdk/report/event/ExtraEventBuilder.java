/*
 * Event builder that collects named values in a JSON object. At serialisation it nests that object
 * under a decoded key inside the base event's extra field: the field is parsed from its string
 * form, extended and written back as a string.
 */
package com.bytedance.sdk.openadsdk.report.event;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class ExtraEventBuilder extends EventBuilder<ExtraEventBuilder> {

    private JSONObject extras = new JSONObject();

    public ExtraEventBuilder addExtra(String name, Object value) {

        // Empty names and null values are dropped silently, as are values JSONObject rejects.
        if (!TextUtils.isEmpty(name) && value != null) {
            try {
                extras.put(name, value);
            } catch (Throwable ignore) {
            }
        }

        return this;
    }

    @Override
    public JSONObject toJson() {

        JSONObject json = super.toJson();

        try {
            // Reads back the string the base toJson wrote; if it is not valid JSON, the exception
            // skips the merge and the base JSON is returned unchanged.
            String extra = json.optString(StringDecoder.decode(""), null);
            JSONObject extraJson = TextUtils.isEmpty(extra) ? new JSONObject() : new JSONObject(extra);

            extraJson.put(StringDecoder.decode(""), extras);
            json.put(StringDecoder.decode(""), extraJson.toString());
        } catch (Exception ignore) {
        }

        return json;
    }
}
