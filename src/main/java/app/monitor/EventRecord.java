/*
 * Session-start record that moves the same seven fields between a database row, ContentValues and
 * JSON, and reports type launch. fromCursor reads by position, so its indexes depend on the name
 * order in columns(). Reordering either one needs the other changed to match.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/** The start of a session (SessionTracker): its id, the device id and the app version it ran with. */
public class EventRecord extends DataRecord {
    public String deviceId;
    public int version;
    /** Packed into a batch of its own, without page views. */
    boolean flagged;
    /** Already sent in a batch. */
    boolean uploaded;

    @Override
    public DataRecord fromCursor(Cursor c) {
        timestamp = c.getLong(0);
        sessionId = c.getString(1);
        sequence = c.getLong(2);
        deviceId = c.getString(3);
        version = c.getInt(4);
        abConfigVersion = c.getString(5);
        abSdkVersion = c.getString(6);
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("session_id", sessionId);
        cv.put("sequence", sequence);
        cv.put("device_id", deviceId);
        cv.put("version", version);
        cv.put("ab_config_version", abConfigVersion);
        cv.put("ab_sdk_version", abSdkVersion);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("sequence", sequence);
        json.put("device_id", deviceId);
        json.put("version", version);
        json.put("ab_config_version", abConfigVersion);
        json.put("ab_sdk_version", abSdkVersion);
    }

    @Override
    protected String[] columns() {
        // Column names alternate with their SQL types, seven pairs in all.
        return new String[]{"timestamp", "integer", "session_id", "varchar", "sequence", "integer",
                "device_id", "varchar", "version", "integer", "ab_config_version", "varchar", "ab_sdk_version", "varchar"};
    }

    @Override
    String getType() {
        return "launch";
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        // Missing keys fall back instead of throwing: numbers become 0, and strings become null
        // because each optString passes null as its fallback.
        timestamp = json.optLong("timestamp");
        sessionId = json.optString("session_id", null);
        sequence = json.optLong("sequence");
        deviceId = json.optString("device_id", null);
        version = json.optInt("version");
        abConfigVersion = json.optString("ab_config_version", null);
        abSdkVersion = json.optString("ab_sdk_version", null);
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        fillFromJson(json);
        // The JSON form also carries time from timeText, which has no column and is not read back
        // by parseJson.
        json.put("time", timeText);
        return json;
    }
}
