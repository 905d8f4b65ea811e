/*
 * Stores an older-form event, with timestamp, session, sequence number, category, name and value,
 * as a database row and as JSON; the field namePrefix is kept under the key and column category.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/** An event of the older form: a category prefix, a name and a value. */
public class DisplayTable extends DataRecord {
    private String namePrefix;
    private String name;
    private String value;

    String getNamePrefix() {
        return namePrefix;
    }

    String getName() {
        return name;
    }

    /**
     * Reads by position, in the order columns() declares: timestamp, session_id, sequence,
     * category, name, value.
     */
    @Override
    public DataRecord fromCursor(Cursor c) {
        timestamp = c.getLong(0);
        sessionId = c.getString(1);
        sequence = c.getLong(2);
        namePrefix = c.getString(3);
        name = c.getString(4);
        value = c.getString(5);
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("session_id", sessionId);
        cv.put("sequence", sequence);
        cv.put("category", namePrefix);
        cv.put("name", name);
        cv.put("value", value);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("sequence", sequence);
        json.put("category", namePrefix);
        json.put("name", name);
        json.put("value", value);
    }

    @Override
    protected String[] columns() {
        // Pairs of column name and SQL type, in the order fromCursor reads them.
        return new String[]{"timestamp", "integer", "session_id", "varchar", "sequence", "integer",
                "category", "varchar", "name", "varchar", "value", "varchar"};
    }

    @Override
    String getType() {
        return "event";
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        // Missing numbers read as 0 and missing strings as null.
        timestamp = json.optLong("timestamp");
        sessionId = json.optString("session_id", null);
        sequence = json.optLong("sequence");
        namePrefix = json.optString("category", null);
        name = json.optString("name", null);
        value = json.optString("value", null);
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        fillFromJson(json);
        // timeText comes from DataRecord and is written only here, not by fillFromJson, so
        // parseJson does not read it back.
        json.put("time", timeText);
        return json;
    }
}
