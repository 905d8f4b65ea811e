package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ExpManager {

    private static final String TAG = StringDecoder.decode("");

    private ExpCache reader;

    private HashMap<String, String> localValues = new HashMap<>();
    private HashMap<String, String> overrideValues = new HashMap<>();
    private ArrayList<String> enabledKeys = new ArrayList<>();
    private ArrayList<String> divertKeys = new ArrayList<>();
    private String keysSummary = "";

    public void init(Context context) {
        long start = System.currentTimeMillis();
        ExpPrefs dbHelper = new ExpPrefs(context);
        reader = new ExpCache(context, dbHelper);
        refresh();
        StatsReporter2.logDuration(StringDecoder.decode(""), System.currentTimeMillis() - start);
    }

    public void refresh() {
        if (reader == null) {
            Logger2.warn(TAG, StringDecoder.decode(""));
            return;
        }
        synchronized (this) {
            localValues = reader.loadValues();
            HashMap<String, ExpInfo> experiments = reader.loadExperiments();
            enabledKeys.clear();
            divertKeys.clear();
            overrideValues.clear();
            for (String expKey : experiments.keySet()) {
                ExpInfo expInfo = experiments.get(expKey);
                if (expInfo == null || (expInfo.state != ExpState.JOIN_NOT_SYNCED && expInfo.state != ExpState.JOIN_AND_SYNCED)) {
                    continue;
                }
                if (expInfo.attribute == ExpAttribute.LOCAL_DIVERT) {
                    divertKeys.add(expKey);
                }
                enabledKeys.add(expKey);
                overrideValues.putAll(expInfo.extras);
            }
            Collections.sort(enabledKeys);
            // Sorted keys, each preceded by a separator
            StringBuilder sb = new StringBuilder();
            for (String key : enabledKeys) {
                sb.append(StringDecoder.decode(""));
                sb.append(key);
            }
            keysSummary = sb.toString();
        }
        Logger2.verbose(TAG, StringDecoder.decode(""), enabledKeys.toString());
        Logger2.verbose(TAG, StringDecoder.decode(""), overrideValues.toString());
        Logger2.verbose(TAG, StringDecoder.decode(""), localValues.toString());
        Logger2.verbose(TAG, StringDecoder.decode(""), keysSummary);

    }

    public ArrayList<String> getEnabledKeys() {
        synchronized (this) {
            return new ArrayList<>(enabledKeys);
        }
    }

    public ArrayList<String> getDivertKeys() {
        synchronized (this) {
            return new ArrayList<>(divertKeys);
        }
    }

    public String getKeysSummary() {
        return keysSummary;
    }

    public boolean isEnabled(String key) {
        synchronized (this) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            return enabledKeys.contains(key);
        }
    }

    public String getValue(String key, String defaultValue) {
        synchronized (this) {
            if (overrideValues.containsKey(key)) {
                return overrideValues.get(key);
            }
            if (localValues.containsKey(key)) {
                return localValues.get(key);
            }
            return defaultValue;
        }
    }

}
