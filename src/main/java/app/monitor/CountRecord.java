/*
 * A count converts between a database row, ContentValues and JSON using five fixed keys. columns()
 * gives their names and types in pairs, and fromCursor reads by position in that same order, so
 * the two must change together. The three-argument constructor creates a new count. The empty one
 * is filled later by fromCursor or parseJson.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/** A count the engine keeps of its own uploads: how many events of a name ended in one result, per day. */
public class CountRecord extends DataRecord {
    static final String tableName = "count";
    String name;
    String range;
    int count;
    int samplingRate;

    CountRecord() {
    }

    /**
     * samplingRate stays 0 here; only rows or JSON read back set it.
     */
    CountRecord(String name, String range, int count) {
        this.name = name;
        this.range = range;
        this.count = count;
        // The timestamp comes from UsageTracker.today() rather than from the clock directly.
        this.timestamp = UsageTracker.today();
    }

    @Override
    public DataRecord fromCursor(Cursor c) {
        // Indexes 0 to 4 follow columns(): timestamp, name, range, count, sampling_rate.
        timestamp = c.getLong(0);
        name = c.getString(1);
        range = c.getString(2);
        count = c.getInt(3);
        samplingRate = c.getInt(4);
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("name", name);
        cv.put("range", range);
        cv.put("count", count);
        cv.put("sampling_rate", samplingRate);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("name", name);
        json.put("range", range);
        json.put("count", count);
        json.put("sampling_rate", samplingRate);
    }

    @Override
    protected String[] columns() {
        return new String[]{"timestamp", "integer", "name", "varchar", "range", "varchar", "count", "integer",
                "sampling_rate", "integer"};
    }

    @Override
    String getType() {
        // The type string is the table name itself.
        return tableName;
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        // Missing numbers read as 0 and missing strings as null.
        timestamp = json.optLong("timestamp");
        name = json.optString("name", null);
        range = json.optString("range", null);
        count = json.optInt("count");
        samplingRate = json.optInt("sampling_rate");
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Unlike page records, no time text is added, so the JSON holds only the five stored
        // fields.
        fillFromJson(json);
        return json;
    }
}
