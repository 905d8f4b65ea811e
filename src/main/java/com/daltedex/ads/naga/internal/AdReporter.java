package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Build;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdReporter {
    public RewardListenerAdapter listener;
    public Context appContext;
    public String rewardName;
    public int rewardAmount;

    public AdReporter(Context context, RewardListenerAdapter listener) {
        this.appContext = context;
        this.listener = listener;
    }

    public final void report(final AdInfo ad, final long duration) {
        ThreadPools.executor.execute(new AdRequestTask(this, ad, duration));
    }

    public static String buildParams(AdReporter adReporter, AdInfo request, AdCreative creative, long duration) {
        Context context = adReporter.appContext;
        Map<String, String> params = new HashMap<>();
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            try {
                params.put(StringDecoder.decode(""), request.adId);
                params.put(StringDecoder.decode(""), request.getExtra(StringDecoder.decode("")));
                params.put(StringDecoder.decode(""), request.getExtra(StringDecoder.decode("")));
                params.put(StringDecoder.decode(""), request.getExtra(StringDecoder.decode("")));
                params.put(StringDecoder.decode(""), request.getExtra(StringDecoder.decode("")));
                String userInfo = request.getExtra(StringDecoder.decode(""));
                // Each entry of the optional JSON extra is added under a prefixed key
                try {
                    if (userInfo != null) {
                        JSONObject ui = new JSONObject(userInfo);
                        Iterator<String> keys = ui.keys();
                        for (; keys.hasNext(); ) {
                            String k = keys.next();
                            params.put(StringDecoder.decode("") + k, ui.optString(k));
                        }
                    }
                } catch (Exception ignore) {

                }

                params.put(StringDecoder.decode(""), deviceInfo.getChannel());
                params.put(StringDecoder.decode(""), context.getPackageName());
                params.put(StringDecoder.decode(""), (AppInfo.getVersion(context)));
                params.put(StringDecoder.decode(""), request.getExtra(StringDecoder.decode("")));

                params.put(StringDecoder.decode(""), String.valueOf(1));
                params.put(StringDecoder.decode(""), Build.MANUFACTURER);
                params.put(StringDecoder.decode(""), Build.MODEL);
                params.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getScreenWidth(context)));
                params.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getScreenHeight(context)));
                params.put(StringDecoder.decode(""), String.valueOf(deviceInfo.getDensity(context)));
                params.put(StringDecoder.decode(""), String.valueOf(1));
                params.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
                params.put(StringDecoder.decode(""), deviceInfo.getLocale());

                params.put(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
            } catch (Throwable ignore) {

            }
        } catch (Throwable ignore) {

        }
        params.put(StringDecoder.decode(""), String.valueOf(duration));
        params.put(StringDecoder.decode(""), adReporter.rewardName);
        params.put(StringDecoder.decode(""), String.valueOf(adReporter.rewardAmount));
        params.put(StringDecoder.decode(""), creative.extraData);
        return UrlUtils.buildUrl(StringDecoder.decode(""), params);
    }

    public final void logEvent(final boolean watched, final String reward, final int amount) {
        TaskDispatcher.runOnMainThread(new RewardRunnable(this, watched, reward, amount));
    }

}
