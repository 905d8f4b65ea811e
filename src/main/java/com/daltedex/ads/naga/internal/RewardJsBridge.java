package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.text.TextUtils;

import com.daltedex.ads.naga.RewardedVideoAd;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardJsBridge implements CommandTarget {
    public final Activity activity;
    public final Marker adOptions;

    public RewardJsBridge(Activity activity, Marker adOptions) {
        this.activity = activity;
        this.adOptions = adOptions;
    }

    public void closeRewardVideo(String strMsg) {
        JSONObject object = null;
        int videoId = 0;
        try {
            object = new JSONObject(strMsg);
            videoId = object.optInt(StringDecoder.decode(""));
        } catch (JSONException e) {
            // ignored
        }

        RewardVideoManager manager = RewardVideoManager.INSTANCE;
        StatusCallback callback = new StatusCallback(this);
        RewardedVideoAd ad = manager.loadedAds.remove(Integer.valueOf(videoId));
        if (ad == null) {
            callback.onStatusChanged(false, StringDecoder.decode(""));
        } else {
            ad.setAdListener(new RewardVideoManager.AdListenerWrapper(callback));
            ad.show(activity);
        }
    }

    public void showRewardVideo(String strMsg) {
        String placementId = null;
        String currentUserId = null;
        String tags = null;
        int rewardAmount = 0;
        String rewardName = null;
        String mediaExtra = null;
        JSONObject object = null;
        try {
            object = new JSONObject(strMsg);
            placementId = object.optString(StringDecoder.decode(""));
            currentUserId = object.optString(StringDecoder.decode(""));
            tags = object.optString(StringDecoder.decode(""));
            rewardAmount = object.optInt(StringDecoder.decode(""));
            rewardName = object.optString(StringDecoder.decode(""));
            mediaExtra = object.optString(StringDecoder.decode(""));
        } catch (JSONException e) {
            // ignored
        }

        if (TextUtils.isEmpty(placementId)) {
            return;
        }

        RewardVideoManager.INSTANCE.load(placementId,
                currentUserId,
                tags,
                rewardAmount,
                rewardName,
                mediaExtra,
                new JsonErrorCallback(this));
    }

    public final JSONObject buildResult(String type, int videoId, String strMsg) {
        JSONObject object = new JSONObject();
        try {
            if (type == null) {
                object.put(StringDecoder.decode(""), String.valueOf(false));
                object.put(StringDecoder.decode(""), strMsg);
            } else {
                object.put(StringDecoder.decode(""), String.valueOf(true));
                object.put(StringDecoder.decode(""), videoId);
                object.put(StringDecoder.decode(""), type);
            }

        } catch (JSONException e) {
            // ignored
        }
        return object;
    }

    public final JSONObject buildStatus(boolean success, String strMsg) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), String.valueOf(success));
            if (!success) {
                object.put(StringDecoder.decode(""), strMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
