package app.monitor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordStore2 {

    public static DownloadInfo loadRecord(long id) {
        SharedPreferences sharedPreferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
        String key = String.valueOf(id);
        try {
            String json = sharedPreferences.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                return DownloadInfo.fromJson(new JSONObject(json));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
