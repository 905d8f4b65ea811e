package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigManager {
    public static volatile AdConfigManager instance;

    public long fetchTime;
    public Runnable fetchTask;
    public ParamReader config;
    public long maxAge;
    public final ParamReader defaultConfig = new DefaultConfig();

    public static AdConfigManager getInstance() {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager();
                }
            }
        }
        return instance;
    }

    public final synchronized void updateConfig(ParamReader config) {
        if (config == null) {
            return;
        }
        this.config = config;
        fetchTime = SystemClock.elapsedRealtime();
        maxAge = config.getLong(StringDecoder.decode(""));
        long sdkUpdateTime = config.getLong(StringDecoder.decode(""));
        LocationHelper.getInstance().lastUpdate = sdkUpdateTime;
    }

    public ParamReader getConfig() {
        boolean valid = config != null && SystemClock.elapsedRealtime() - fetchTime <= maxAge;
        if (!valid && fetchTask == null) {
            fetchTask = new ConfigLoadTask(this);
            ThreadPools.executor.execute(fetchTask);
        }
        return config == null ? defaultConfig : config;
    }

    public final ParamReader parseConfig(String body) throws JSONException {
        JSONObject root = new JSONObject(body);
        int code = root.getInt(StringDecoder.decode(""));
        if (code == 200) {
            return new JsonAdParams(root.getJSONObject(StringDecoder.decode("")), defaultConfig);
        }
        return null;
    }

}
