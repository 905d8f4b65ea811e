/*
 * Each form uses the same eight keys. columns() lists them as name and type pairs, and fromCursor
 * reads the row by position in that same order. toJson adds a display time on top of the stored
 * fields.
 */
package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page view: written when an activity resumes (duration -1, a start record) and again when it pauses
 * (with the time the page was shown).
 */
public class BatchTable extends DataRecord {
    public String pageName;
    public long duration;
    public String ref;
    public int flag;
    public String pageId;

    boolean isStart() {
        return duration == -1L;
    }

    boolean isPageEnd() {
        // Any duration below -1 counts as neither a start nor an end.
        return duration >= 0L;
    }

    /** A finished page view: it is packed into its session's batch, a start record is not. */
    boolean isSent() {
        return isPageEnd();
    }

    @Override
    public DataRecord fromCursor(Cursor c) {
        // Indexes 0 to 7 follow the pair order of columns(), so reordering either one shifts every
        // field read here.
        timestamp = c.getLong(0);
        sessionId = c.getString(1);
        sequence = c.getLong(2);
        pageName = c.getString(3);
        ref = c.getString(4);
        duration = c.getLong(5);
        flag = c.getInt(6);
        pageId = c.getString(7);
        // elapsed copies duration, so a start record carries -1 there as well.
        elapsed = duration;
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put("timestamp", timestamp);
        cv.put("session_id", sessionId);
        cv.put("sequence", sequence);
        cv.put("page_name", pageName);
        cv.put("ref", ref);
        cv.put("duration", duration);
        cv.put("flag", flag);
        cv.put("page_id", pageId);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put("timestamp", timestamp);
        json.put("session_id", sessionId);
        json.put("sequence", sequence);
        json.put("page_name", pageName);
        json.put("ref", ref);
        json.put("duration", duration);
        json.put("flag", flag);
        json.put("page_id", pageId);
    }

    @Override
    protected String[] columns() {
        // Name and type alternate, so these sixteen strings describe eight columns.
        return new String[]{"timestamp", "integer", "session_id", "varchar", "sequence", "integer",
                "page_name", "varchar", "ref", "varchar", "duration", "integer", "flag", "integer", "page_id", "varchar"};
    }

    @Override
    String getType() {
        return "page";
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        timestamp = json.optLong("timestamp");
        sessionId = json.optString("session_id", null);
        sequence = json.optLong("sequence");
        pageName = json.optString("page_name", null);
        ref = json.optString("ref", null);
        // optLong gives 0 when the key is missing, so such JSON parses as a finished view of zero
        // length, not as a start.
        duration = json.optLong("duration");
        flag = json.optInt("flag");
        pageId = json.optString("page_id", null);
        return this;
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        fillFromJson(json);
        // time is written out only; parseJson never reads it back.
        json.put("time", timeText);
        return json;
    }
}
