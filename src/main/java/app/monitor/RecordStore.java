package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

class RecordStore {
    CopyOnWriteArrayList<TaskRecord> load(String prefsName, String key) {
        CopyOnWriteArrayList<TaskRecord> list = new CopyOnWriteArrayList<>();
        try {
            SharedPreferences sp = AppHost.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            String str = sp.getString(key, "");
            if (TextUtils.isEmpty(str)) return list;
            JSONObject obj = new JSONObject(str);
            Iterator it = obj.keys();
            while (it.hasNext()) {
                String k = (String) it.next();
                TaskRecord rec = TaskRecord.fromJson(obj.optJSONObject(k));
                if (rec != null) list.add(rec);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Records are keyed by download id; an empty list leaves the stored value untouched
    void save(String prefsName, String key, CopyOnWriteArrayList<TaskRecord> list) {
        if (list == null || list.isEmpty()) return;
        JSONObject j = new JSONObject();
        try {
            for (TaskRecord rec : list) {
                if (rec == null) continue;
                j.put(String.valueOf(rec.downloadId), rec.toJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppHost.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, j.toString()).apply();
    }

}
