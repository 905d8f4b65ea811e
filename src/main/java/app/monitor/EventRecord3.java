/*
 * Session-end record whose five fields are kept in a row, ContentValues and JSON under type
 * terminate. running is stored under the name sequence, and elapsed2 under the name duration.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/** The end of a session: how long its pages were shown and when it ended (EventStore packs it). */
public class EventRecord3 extends DataRecord {
    public long elapsed2;
    public long endTime;
    public long running;

    @Override
    public DataRecord fromCursor(Cursor c) {
        // Indexes 0 to 4 match the column pairs in columns(): timestamp, session_id, sequence,
        // duration, end_time.
        timestamp = c.getLong(0);
        sessionId = c.getString(1);
        running = c.getLong(2);
        elapsed2 = c.getLong(3);
        endTime = c.getLong(4);
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("session_id", sessionId);
        cv.put("sequence", running);
        cv.put("duration", elapsed2);
        cv.put("end_time", endTime);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("sequence", running);
        json.put("duration", elapsed2);
        json.put("end_time", endTime);
    }

    @Override
    protected String[] columns() {
        return new String[]{"timestamp", "integer", "session_id", "varchar", "sequence", "integer",
                "duration", "integer", "end_time", "integer"};
    }

    @Override
    String getType() {
        return "terminate";
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        // An absent numeric key gives 0, and an absent session_id gives null.
        timestamp = json.optLong("timestamp");
        sessionId = json.optString("session_id", null);
        running = json.optLong("sequence");
        elapsed2 = json.optLong("duration");
        endTime = json.optLong("end_time");
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        fillFromJson(json);
        // The two AB version fields go only into this JSON form. They have no columns and
        // parseJson does not read them, so a record loaded from either source leaves them unset.
        json.put("ab_config_version", abConfigVersion);
        json.put("ab_sdk_version", abSdkVersion);
        return json;
    }
}
