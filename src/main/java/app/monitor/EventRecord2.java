package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord2 extends DataRecord {
    private String extras;
    private String tag;

    public EventRecord2(String tag, JSONObject obj) {
        this.tag = tag;
        this.extras = obj.toString();
    }

    @Override
    public DataRecord fromCursor(Cursor cursor) {
        this.timestamp = cursor.getLong(0);
        this.elapsed = cursor.getLong(1);
        this.source = cursor.getString(2);
        this.sessionKey = cursor.getString(3);
        this.extras = cursor.getString(4);
        this.tag = cursor.getString(5);
        return this;
    }

    @Override
    protected String[] columns() {
        return new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    }

    @Override
    protected void toValues(ContentValues values) {
        values.put(StringDecoder.decode(""), Long.valueOf(this.timestamp));
        values.put(StringDecoder.decode(""), Long.valueOf(this.elapsed));
        values.put(StringDecoder.decode(""), this.source);
        values.put(StringDecoder.decode(""), this.sessionKey);
        values.put(StringDecoder.decode(""), this.extras);
        values.put(StringDecoder.decode(""), this.tag);
    }

    @Override
    protected void fillFromJson(JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(""), this.timestamp);
        json.put(StringDecoder.decode(""), this.elapsed);
        json.put(StringDecoder.decode(""), this.source);
        json.put(StringDecoder.decode(""), this.sessionKey);
        json.put(StringDecoder.decode(""), this.extras);
        json.put(StringDecoder.decode(""), this.tag);
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(""), this.timestamp);
        object.put(StringDecoder.decode(""), this.elapsed);
        object.put(StringDecoder.decode(""), this.source);
        if (!TextUtils.isEmpty(this.sessionKey)) {
            object.put(StringDecoder.decode(""), this.sessionKey);
        }
        object.put(StringDecoder.decode(""), this.tag);
        try {
            JSONObject extraObj = new JSONObject(this.extras);
            Iterator<String> keys = extraObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = extraObj.get(key);
                if (object.opt(key) != null) {
                    Logger3.warn(StringDecoder.decode(""), null);
                }
                object.put(key, value);
            }
        } catch (Exception e) {
            Logger3.error(StringDecoder.decode(""), e);
        }
        return object;
    }

    @Override
    protected DataRecord parseJson(JSONObject json) {
        this.timestamp = json.optLong(StringDecoder.decode(""), 0);
        this.elapsed = json.optLong(StringDecoder.decode(""), 0);
        this.source = json.optString(StringDecoder.decode(""), null);
        this.sessionKey = json.optString(StringDecoder.decode(""), null);
        this.extras = json.optString(StringDecoder.decode(""), null);
        this.tag = json.optString(StringDecoder.decode(""), null);
        return this;
    }

    @Override
    String getType() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getSourceInfo() {
        return StringDecoder.decode("") + this.extras + StringDecoder.decode("") + this.tag;
    }
}
