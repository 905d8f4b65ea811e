package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 异常上报实体
 */
public class CrashReport {
    protected JSONObject json;

    public CrashReport() {
        json = new JSONObject();
    }

    public CrashReport(JSONObject jo) {
        json = jo;
    }

    public JSONObject getJson() {
        return json;
    }

    public CrashReport putSession(Session session) {
        putValue(StringDecoder.decode(""), session.getId());
        return this;
    }

    public CrashReport putTime(long time) {
        try {
            putValue(StringDecoder.decode(""), time);
            String tt = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(new Date(time));
            putValue(StringDecoder.decode(""), tt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public CrashReport putMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            putValue(StringDecoder.decode(""), message);
        }
        return this;
    }

    public CrashReport putAppInfo(ActivityTracker5 activityTracker) {
        putValue(StringDecoder.decode(""), activityTracker.toJson());
        putValue(StringDecoder.decode(""), activityTracker.getRunningTasksJson());
        return this;
    }

    public CrashReport putCounters(Map<String, Integer> counters) {
        JSONArray ccArray = new JSONArray();
        try {
            if (counters == null) {
                json.put(StringDecoder.decode(""), ccArray);
                return this;
            }
            for (String key : counters.keySet()) {
                JSONObject it = new JSONObject();
                it.put(StringDecoder.decode(""), key);
                it.put(StringDecoder.decode(""), counters.get(key));
                ccArray.put(it);
            }

            json.put(StringDecoder.decode(""), ccArray);
        } catch (Exception e) {
        }

        return this;
    }

    /**
     * Stores the map as one JSON object, with the integer keys written as strings.
     */
    public CrashReport putIndexedNames(Map<Integer, String> dimens) {
        if (dimens != null && dimens.size() > 0) {
            JSONObject itemJson = new JSONObject();
            Iterator<Integer> keyIter = dimens.keySet().iterator();
            while (keyIter.hasNext()) {
                Integer key = keyIter.next();
                try {
                    itemJson.put(String.valueOf(key), dimens.get(key));
                } catch (JSONException e) {
                    Logger2.warn(e);
                }
            }
            try {
                json.put(StringDecoder.decode(""), itemJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            Logger2.warn(e);
        }
    }

    public CrashReport putErrorCode(int code, String errorText) {
        try {
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), errorText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public static CrashReport createCrashReport(long launchTime, Context context, Thread t, Throwable err) {
        long _launchTime = launchTime == 0 ? System.currentTimeMillis() : launchTime;
        CrashReport cr = new CrashReport();
        cr.putValue(StringDecoder.decode(""), 1);
        cr.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
        cr.putValue(StringDecoder.decode(""), System.currentTimeMillis());
        cr.putValue(StringDecoder.decode(""), StackTraces.toDebugString(err));
        cr.putValue(StringDecoder.decode(""), StackTraces.isOutOfMemory(err));
        cr.putValue(StringDecoder.decode(""), _launchTime);
        String processName = ProcessChecker.getProcessName(context);
        cr.putValue(StringDecoder.decode(""), processName);
        if (!ProcessChecker.isMainProcess(context)) {
            cr.putValue(StringDecoder.decode(""), 1);
        }
        ProcessChecker.attachProcessInfo(context, cr.getJson());
        String tname = t == null ? null : t.getName();
        if (tname != null) {
            cr.putValue(StringDecoder.decode(""), tname);
        }
        cr.putValue(StringDecoder.decode(""), StackTraces.getAllThreadsJson(tname));
        return cr;
    }

    public CrashReport putTags(List<String> tags) {
        JSONArray array = new JSONArray();
        if (tags == null || tags.isEmpty()) {
            putValue(StringDecoder.decode(""), array);
            return this;
        }
        for (String s : tags) {
            array.put(s);
        }
        putValue(StringDecoder.decode(""), array);
        return this;
    }

    public CrashReport putObject(JSONObject object) {
        putValue(StringDecoder.decode(""), object);
        return this;
    }

    public CrashReport putSegments(List<String> segments) {
        JSONArray segmentsArray = new JSONArray();
        for (String s : segments) {
            segmentsArray.put(s);
        }
        putValue(StringDecoder.decode(""), segmentsArray);
        return this;
    }

    public CrashReport putStringMap(Map<? extends String, ? extends String> stringStringMap) {
        if (stringStringMap != null) {
            JSONObject kv = new JSONObject();
            for (String key : stringStringMap.keySet()) {
                try {
                    kv.put(key, stringStringMap.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            putValue(StringDecoder.decode(""), kv);
        }

        return this;
    }
}
