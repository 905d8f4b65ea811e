/*
 * Stores one statistics or error event of the engine as a timestamped, session-tagged row and as
 * JSON; the same five fields go to the database through toValues and columns, come back through
 * fromCursor, and travel as JSON through fillFromJson, toJson and parseJson.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/** A record of the engine's own statistics or errors: a name, whether it is a count, and its JSON content. */
public class CrashEvent extends DataRecord {
    private String name;
    private boolean count;
    String content;

    CrashEvent(String name, boolean count, String content) {
        this.name = name;
        this.count = count;
        this.content = content;
    }

    String getName() {
        return name;
    }

    /**
     * Reads by position, so the cursor must list its columns in the order columns() declares them:
     * timestamp, session_id, name, is_count, content.
     */
    @Override
    public DataRecord fromCursor(Cursor c) {
        timestamp = c.getLong(0);
        sessionId = c.getString(1);
        name = c.getString(2);
        count = c.getInt(3) != 0;
        content = c.getString(4);
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("session_id", sessionId);
        cv.put("name", name);
        // The flag is stored as 1 or 0 in the integer column but written to JSON as a boolean.
        cv.put("is_count", count ? 1 : 0);
        cv.put("content", content);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("name", name);
        json.put("is_count", count);
        json.put("content", content);
    }

    @Override
    protected String[] columns() {
        // Pairs of column name and SQL type, in the order fromCursor reads them.
        return new String[]{"timestamp", "integer", "session_id", "varchar", "name", "varchar", "is_count", "integer",
                "content", "varchar"};
    }

    @Override
    String getType() {
        return "misc";
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        timestamp = json.optLong("timestamp");
        // A missing key gives null rather than an empty string.
        sessionId = json.optString("session_id", null);
        name = json.optString("name", null);
        count = json.optBoolean("is_count");
        content = json.optString("content", null);
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        fillFromJson(json);
        return json;
    }
}
