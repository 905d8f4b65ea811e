package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsCommandHandler {

    public TrackingListener host;
    public CommandTarget target;

    public JsCommandHandler(TrackingListener host, CommandTarget target) {
        this.host = host;
        this.target = target;
    }

    public String dispatch(final String registryCode, String cmd) {
        if (cmd == null) {
            return null;
        }
        if (cmd.equals(StringDecoder.decode(""))) {
            TrackingParams params = TrackingParams.fromJson(registryCode);
            host.setAdditionTracking(params);
        } else if (cmd.equals(StringDecoder.decode(""))) {
            String url = extractUrl(registryCode);
            if (!TextUtils.isEmpty(url)) {
                boolean result = AppInfo.exists(url, NagaAds.appContext);
                return buildResult(result);
            } else {
                return buildResult(false);
            }
        } else if (cmd.equals(StringDecoder.decode(""))) {
            host.notifyUrl(extractValue(registryCode));
        } else if (cmd.equals(StringDecoder.decode(""))) {
            ((RewardJsBridge)target).closeRewardVideo(registryCode);
        } else if (cmd.equals(StringDecoder.decode(""))) {
            ((RewardJsBridge)target).showRewardVideo(registryCode);
        } else if (cmd.equals(StringDecoder.decode(""))) {
            host.notifyEvent(extractValue(registryCode));
        } else if (cmd.equals(StringDecoder.decode(""))) {
            host.hasEvent(extractValue(registryCode));
        } else if (cmd.equals(StringDecoder.decode(""))) {
            report(registryCode);
        }
        return null;
    }

    public final String extractValue(String registryCode) {
        try {
            JSONObject data = new JSONObject(registryCode);
            return data.optString(StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String extractUrl(String registryCode) {
        try {
            JSONObject data = new JSONObject(registryCode);
            return data.optString(StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String buildResult(boolean f) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), f);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void report(String registryCode) {
        String url = extractUrl(registryCode);
        if (!TextUtils.isEmpty(url)) {
            new UrlReporter(java.util.Collections.singletonList(url)).report();
        }
    }
}
