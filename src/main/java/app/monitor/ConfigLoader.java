package app.monitor;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigLoader {

    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String KEY_TIMESTAMP = StringDecoder.decode("");
    private static final String KEY_NAME = StringDecoder.decode("");
    private static final String KEY_SCOPE = StringDecoder.decode("");
    private static final String KEY_SOURCE = StringDecoder.decode("");
    private static final String KEY_EXPERIMENTS = StringDecoder.decode("");
    private static final String KEY_ID = StringDecoder.decode("");
    private static final String KEY_MIN_BUCKET = StringDecoder.decode("");
    private static final String KEY_MAX_BUCKET = StringDecoder.decode("");
    private static final String KEY_PARAMS = StringDecoder.decode("");

    static CacheRecord parseConfig(String config) throws JSONException {
        CacheRecord result = new CacheRecord();
        JSONObject json = new JSONObject(config);
        result.updatedAt = json.optLong(KEY_TIMESTAMP, 0);
        result.url = json.getString(KEY_SCOPE);
        result.title = json.getString(KEY_SOURCE);
        result.path = json.getString(KEY_NAME);

        JSONArray arr = json.getJSONArray(KEY_EXPERIMENTS);
        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = (JSONObject) arr.get(i);
            CacheRecord.Range range = new CacheRecord.Range();
            range.label = obj.getString(KEY_ID);
            range.start = obj.getInt(KEY_MIN_BUCKET);
            range.end = obj.getInt(KEY_MAX_BUCKET);

            JSONObject parms = obj.getJSONObject(KEY_PARAMS);
            Iterator<String> keys = parms.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = parms.getString(key);
                range.attributes.put(key, value);
            }

            result.ranges.put(range.label, range);
        }

        return result;
    }

    static ArrayList<String> loadAssetConfigs(Context context) {
        ArrayList<String> configs = new ArrayList<>();
        AssetManager am = context.getAssets();
        String[] assets;
        try {
            long start = System.currentTimeMillis();
            assets = am.list(StringDecoder.decode(""));

            long now = System.currentTimeMillis();
            StatsReporter2.logDuration(StringDecoder.decode(""), now - start);
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        }

        String json;
        long start = System.currentTimeMillis();
        for (String asset : assets) {
            if (asset.startsWith(StringDecoder.decode("")) == false) {
                continue;
            }

            json = "";
            try {
                InputStream is = am.open(StringDecoder.decode("") + asset);
                if (is != null) {
                    json = readAll(is);
                    is.close();
                }
            } catch (IOException e) {
                Logger2.logException(e);
            }

            Logger2.verbose(LOG_TAG, StringDecoder.decode(""), json);
            if (!TextUtils.isEmpty(json)) {
                configs.add(json);
            }
        }

        long now = System.currentTimeMillis();
        StatsReporter2.logDuration(StringDecoder.decode(""), now - start);

        return configs;
    }

    static ArrayList<String> loadStorageConfigs(Context context, String channel) {
        String path = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode("") + channel;
        Logger2.debug(LOG_TAG, StringDecoder.decode(""), path);
        File dir = new File(path);
        File[] files = dir.listFiles();

        ArrayList<String> results = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(StringDecoder.decode(""))) {
                    String config = SyncUtils.readFile(file.getAbsolutePath());
                    Logger2.verbose(LOG_TAG, StringDecoder.decode(""), config);
                    if (!TextUtils.isEmpty(config)) {
                        results.add(config);
                    }
                }
            }
        }

        return results;
    }

    private static String readAll(InputStream is) {
        BufferedInputStream bin = new BufferedInputStream(is);
        StringBuilder builder = new StringBuilder();
        int len;
        byte[] buf = new byte[128];
        String result = "";
        while (true) {
            try {
                if ((len = bin.read(buf)) == -1) {
                    break;
                }
            } catch (IOException e) {
                Logger2.logException(e);
                break;
            }
            try {
                result = new String(buf, 0, len, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException e) {
                Logger2.logException(e);
            }
            builder.append(result);
        }

        try {
            bin.close();
        } catch (IOException e) {
            Logger2.logException(e);
        }

        String res = builder.toString();
        return res;
    }

}
