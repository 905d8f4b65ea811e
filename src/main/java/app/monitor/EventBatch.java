package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.util.TTEncryptUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch extends DataRecord {
    public byte[] blob;
    private JSONArray rawLogs;
    private JSONArray pageLogs;
    private JSONArray eventLogs;
    private JSONArray crashLogs;
    public int status;
    int flags;
    private EventRecord3 activity;
    private JSONObject meta;
    private EventRecord session;

    void populate(long timeTs, JSONObject metaJson, EventRecord sessionRec, EventRecord3 activityRec,
                  JSONArray logs, JSONArray pageArr, JSONArray eventArr, JSONArray crashArr) {
        this.timestamp = timeTs;
        this.meta = metaJson;
        this.session = sessionRec;
        this.activity = activityRec;
        if (StringDecoder.decode("").contains(StringDecoder.decode(""))
                || StringDecoder.decode("").contains(StringDecoder.decode(""))) {
            this.rawLogs = null;
        } else {
            this.rawLogs = logs;
        }
        this.pageLogs = pageArr;
        this.eventLogs = eventArr;
        this.crashLogs = crashArr;
    }

    @Override
    protected String[] columns() {
        return new String[]{StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode("")};
    }

    @Override
    public DataRecord fromCursor(Cursor c) {
        this.timestamp = c.getLong(0);
        this.blob = c.getBlob(1);
        this.flags = c.getInt(2);
        this.meta = null;
        this.session = null;
        this.activity = null;
        this.rawLogs = null;
        this.pageLogs = null;
        this.eventLogs = null;
        this.crashLogs = null;
        return this;
    }

    @Override
    protected void toValues(ContentValues cv) {
        cv.put(StringDecoder.decode(""), System.currentTimeMillis());
        String json = buildJson().toString();
        byte[] data = AppLog.toEncryptByte(json);
        cv.put(StringDecoder.decode(""), data);
    }

    public String decompressBlob() {
        InputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            // The stored payload is decrypted and gunzipped when encryption is enabled
            if (AppLog.getEncryptAndCompress()) {
                blob = TTEncryptUtils.cco(blob, blob.length);
                bis = new GZIPInputStream(new ByteArrayInputStream(blob));
            } else {
                bis = new ByteArrayInputStream(blob);
            }
            byte[] buf = new byte[8192];
            bos = new ByteArrayOutputStream();
            int len;
            while ((len = bis.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception ignored) {}
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {}
            }
        }
    }

    @Override
    protected void fillFromJson(JSONObject src) {
        Logger3.logThrowable(null);
    }

    @Override
    protected JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        result.put(StringDecoder.decode(""), this.meta);
        result.put(StringDecoder.decode(""), HttpSender.timeSyncInfo);

        if (this.session != null) {
            JSONArray sessionListArr = new JSONArray();
            sessionListArr.put(this.session.buildJson());
            result.put(StringDecoder.decode(""), sessionListArr);
        }

        if (this.activity != null) {
            JSONObject actJson = this.activity.buildJson();
            int rawCount = (this.rawLogs != null) ? this.rawLogs.length() : 0;
            JSONArray fullPageArray = new JSONArray();
            for (int i = 0; i < rawCount; i++) {
                JSONArray pair = new JSONArray();
                JSONObject logObj = new JSONObject(new JSONObject(this.rawLogs.optString(i))
                        .optString(StringDecoder.decode("")));
                pair.put(0, logObj.optString(StringDecoder.decode(""), ""));
                pair.put(1, (999 + logObj.optInt(StringDecoder.decode(""), 0)) / 1000);
                fullPageArray.put(pair);
            }
            if (rawCount > 0) {
                actJson.put(StringDecoder.decode(""), fullPageArray);
            }
            JSONArray actArr = new JSONArray();
            actArr.put(actJson);
            result.put(StringDecoder.decode(""), actArr);
        }

        int pageCount = (this.pageLogs != null) ? this.pageLogs.length() : 0;
        if (pageCount > 0) {
            result.put(StringDecoder.decode(""), this.pageLogs);
        }

        int rawTotal = (this.rawLogs != null) ? this.rawLogs.length() : 0;
        if (this.eventLogs == null) {
            this.eventLogs = this.rawLogs;
        } else if (rawTotal > 0) {
            for (int i = 0; i < rawTotal; i++) {
                this.eventLogs.put(this.rawLogs.get(i));
            }
        }

        int eventCount = (this.eventLogs != null) ? this.eventLogs.length() : 0;
        if (eventCount > 0) {
            result.put(StringDecoder.decode(""), this.eventLogs);
        }

        int crashCount = (this.crashLogs != null) ? this.crashLogs.length() : 0;
        if (crashCount > 0) {
            result.put(StringDecoder.decode(""), this.crashLogs);
        }

        Logger3.info(StringDecoder.decode("")
                + (this.session == null ? StringDecoder.decode("") : this.session)
                + StringDecoder.decode("")
                + (this.activity == null ? StringDecoder.decode("") : this.activity)
                + StringDecoder.decode("") + rawTotal
                + StringDecoder.decode("") + pageCount
                + StringDecoder.decode("") + eventCount
                + StringDecoder.decode("")
                + StringDecoder.decode("") + crashCount
                + StringDecoder.decode(""), null);
        return result;
    }

    @Override
    protected DataRecord parseJson(JSONObject src) {
        Logger3.logThrowable(null);
        return null;
    }

    @Override
    String getType() {
        return StringDecoder.decode("");
    }
}
