package com.bytedance.sdk.openadsdk.core.model;

import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class EventReport {
    /**
     * 事件的key值
     */
    private String eventName;
    /**
     * 会话id
     */
    private String sessionId;
    /**
     * 附加的参数
     */
    private Map<String, String> extras;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(sessionId)) {
            return jsonObject;
        }

        try {
            jsonObject.put(StringDecoder.decode(""), eventName);
            jsonObject.put(StringDecoder.decode(""), sessionId);
            JSONObject extraJson = new JSONObject();
            if (extras != null && extras.size() > 0) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
            }
            jsonObject.put(StringDecoder.decode(""), extraJson);
        } catch (Exception e) {
            //ignore
        }
        return jsonObject;
    }
}
