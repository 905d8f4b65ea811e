package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DataRecord implements Cloneable {
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
    public long timestamp = System.currentTimeMillis();
    public String key;
    public String sessionKey;
    public long elapsed;
    public String userId;
    public String source;
    String timeText;
    public String sessionId;
    public long sequence;
    public String abConfigVersion;
    public String abSdkVersion;

    @Override
    public Object clone() {
        return this.copy();
    }

    public abstract DataRecord fromCursor(Cursor c);

    protected abstract void toValues(ContentValues cv);

    protected abstract void fillFromJson(JSONObject json) throws JSONException;

    protected abstract String[] columns();

    abstract String getType();

    protected abstract DataRecord parseJson(JSONObject json);

    protected abstract JSONObject toJson() throws JSONException;

    public static String formatTime(long ms) {
        return dateFormat.format(new Date(ms));
    }

    final ContentValues fillValues(ContentValues cv) {
        if (cv == null) {
            cv = new ContentValues();
        } else {
            cv.clear();
        }
        toValues(cv);
        return cv;
    }

    final String buildTableSql() {
        String[] arr = columns();
        if (arr != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append(StringDecoder.decode("")).append(getType())
                    .append(StringDecoder.decode(""));
            for (int i = 0; i < arr.length; i += 2) {
                sb.append(arr[i]).append(" ").append(arr[i + 1]).append(StringDecoder.decode(""));
            }
            sb.delete(sb.length() - 1, sb.length());
            sb.append(StringDecoder.decode(""));
            return sb.toString();
        }
        return null;
    }

    public final JSONObject toJsonWithHeader() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.getType());
            this.fillFromJson(json);
        } catch (JSONException e) {
            Logger3.logThrowable(e);
        }
        return json;
    }

    final JSONObject buildJson() {
        JSONObject json = null;
        try {
            this.timeText = formatTime(this.timestamp);
            json = this.toJson();
        } catch (JSONException e) {
            Logger3.logThrowable(e);
        }
        return json;
    }

    public static DataRecord parseRecord(String raw) {
        try {
            JSONObject json = new JSONObject(raw);
            DataRecord proto = EventStore.registry.get(json.optString(StringDecoder.decode(""), ""));
            DataRecord copy = proto.copy();
            return copy.parseJson(json);
        } catch (Throwable t) {
            Logger3.logThrowable(t);
            return null;
        }
    }

    public DataRecord copy() {
        try {
            return (DataRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger3.logThrowable(e);
            return null;
        }
    }

    @Override
    public String toString() {
        if (Logger3.verboseEnabled) {
            StringBuilder sb = new StringBuilder();
            String type = this.getType();
            if (!this.getClass().getSimpleName().equalsIgnoreCase(type)) {
                type = type + StringDecoder.decode("") + this.getClass().getSimpleName();
            }
            sb.append(StringDecoder.decode("")).append(type).append(StringDecoder.decode(""))
                    .append(this.getSourceInfo());
            String srcName = this.source;
            if (srcName != null) {
                int index = srcName.indexOf(StringDecoder.decode(""));
                if (index >= 0) {
                    srcName = srcName.substring(0, index);
                }
            } else {
                srcName = StringDecoder.decode("");
            }
            sb.append(StringDecoder.decode("")).append(srcName).append(StringDecoder.decode("")).append(this.timestamp)
                    .append(StringDecoder.decode(""));
            return sb.toString();
        }
        return super.toString();
    }

    protected String getSourceInfo() {
        return StringDecoder.decode("") + this.source;
    }
}
