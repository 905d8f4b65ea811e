package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import com.daltedex.ads.naga.core.view.video.VideoView;

import app.monitor.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdInfo {

    public final String adId;
    public AdRequestInfo session;
    public MediaConfig mediaConfig;
    public ParamReader template;
    public ParamReader controller;
    public VideoView videoView;
    public AdContainer adListener;
    public Map<String, String> extras = new ConcurrentHashMap<>();

    public AdInfo(String adId) {
        this.adId = adId;
    }

    public AdRequestInfo getSession() {
        return session;
    }

    public String getExtra(String key) {
        return extras.containsKey(key) ? extras.get(key) : null;
    }

    public void putExtra(String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                extras.put(key, value);
            }
        } catch (Exception e) {
            String.valueOf(e);
        }
    }

    public void appendInfo(Map<String, String> map) {
        if (map != null) {
            map.put(StringDecoder.decode(""), adId);
            map.putAll(extras);
        }
    }
}
