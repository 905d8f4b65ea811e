package app.monitor;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRecord {
    public String extra;
    public long downloadId;
    public long eventId;
    public String key;
    public long recordId;
    public String tag;
    public String type;
    public long updatedAt;

    public TaskRecord() {
    }

    public TaskRecord(long recordId, long downloadId, long eventId, String key, String tag, String type, String extra) {
        this.recordId = recordId;
        this.downloadId = downloadId;
        this.eventId = eventId;
        this.key = key;
        this.tag = tag;
        this.type = type;
        this.extra = extra;
    }

    public void markUpdated() {
        this.updatedAt = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.recordId);
            json.put(StringDecoder.decode(""), this.downloadId);
            json.put(StringDecoder.decode(""), this.eventId);
            json.put(StringDecoder.decode(""), this.key);
            json.put(StringDecoder.decode(""), this.tag);
            json.put(StringDecoder.decode(""), this.type);
            json.put(StringDecoder.decode(""), this.extra);
            json.put(StringDecoder.decode(""), this.updatedAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static TaskRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        TaskRecord taskRecord = new TaskRecord();
        try {
            taskRecord.recordId = JsonHelper.parseLongField(json, StringDecoder.decode(""));
            taskRecord.downloadId = JsonHelper.parseLongField(json, StringDecoder.decode(""));
            taskRecord.eventId = JsonHelper.parseLongField(json, StringDecoder.decode(""));
            taskRecord.key = json.optString(StringDecoder.decode(""));
            taskRecord.tag = json.optString(StringDecoder.decode(""));
            taskRecord.type = json.optString(StringDecoder.decode(""));
            taskRecord.extra = json.optString(StringDecoder.decode(""));
            taskRecord.updatedAt = JsonHelper.parseLongField(json, StringDecoder.decode(""));
            return taskRecord;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
