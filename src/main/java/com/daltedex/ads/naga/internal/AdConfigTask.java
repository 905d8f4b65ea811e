/*
 * Carries one ad request from parameters to parsed result. buildParams merges the device's base
 * parameters with the slot and app fields, LoadRunnable sends them as a GET, and parseReply turns
 * the JSON reply into AdInfo objects. Results and errors are posted to the main thread, but only
 * when the callback is an AdRequester, whose own load callback receives them; otherwise they are
 * dropped. The random adInfo id serves both as the request id sent to the server and as the id of
 * every returned ad.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Build;

import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One ad request: the slot's and the app's fields go as query parameters to the ad server (its
 * address is the SDK config's string default); each ad of the reply is parsed into an AdInfo, and
 * the list or the error goes back to the requester on the main thread.
 */
public class AdConfigTask {
    public final Context context;
    /**
     * Created once per task, so every ad parsed from one reply shares this id and the session and
     * extras set on it.
     */
    public final AdInfo adInfo = new AdInfo(UUID.randomUUID().toString());
    public AdTaskCallback callback;
    public int type;
    public String appId;
    public String placementId;
    public String placementItemIds;
    public String userId;
    public String appChannel;
    public String deviceId;
    public String phoneNumber;
    public String token;
    public String mediaExtra;
    public String oaid;
    public int rewardAmount;
    public String rewardName;

    public AdConfigTask(Context context) {
        this.context = context;
    }

    public void notifyError(final AdErrorCode error) {
        // The target is resolved before posting, so the posted call goes to the callback that was
        // current at this moment.
        final AdRequester.LoadCallback target = target();
        if (target != null) {
            TaskDispatcher.runOnMainThread(() -> target.onAdsFailed(error));
        }
    }

    public void notifyLoaded(final List<AdInfo> ads) {
        final AdRequester.LoadCallback target = target();
        if (target != null) {
            TaskDispatcher.runOnMainThread(() -> target.onAdsLoaded(ads));
        }
    }

    private AdRequester.LoadCallback target() {
        // Any other AdTaskCallback, or null, yields null, and the notification is then skipped.
        return callback instanceof AdRequester ? ((AdRequester) callback).callback : null;
    }

    public Map<String, String> buildParams() {
        // A null context falls back to the app context stored by NagaAds.init, so init must have
        // run first.
        Map<String, String> params = NagaUtils.buildBaseParams(context == null ? NagaAds.appContext : context);
        params.put("type", String.valueOf(type));
        params.put("app_id", appId);
        params.put("placement_id", placementId);
        params.put("placement_item_ids", placementItemIds);
        params.put("user_id", userId);
        params.put("app_channel", appChannel);
        params.put("device_id", deviceId);
        params.put("phone_number", phoneNumber);
        params.put("token", token);
        params.put("media_extra", mediaExtra);
        params.put("oaid", oaid);
        // Unset values go into the map as null. The reward amount is always present, as "0" when
        // no reward was set.
        params.put("reward_amount", String.valueOf(rewardAmount));
        params.put("reward_name", rewardName);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("request_id", adInfo.adId);
        return params;
    }

    /** The ads of the server's reply, each with the request's extras; an empty list when it has none. */
    public List<AdInfo> parseReply(String body) throws Exception {
        JSONObject root = new JSONObject(body);
        AdResponse response = new AdResponse();
        response.errorCode = root.optInt("code");
        response.errorMessage = root.optString("message");
        AdSection section = new AdSection();
        section.info = new AdRequest();
        section.info.requestId = adInfo.adId;
        section.info.responseId = root.optString("response_id");
        section.items = new ArrayList<>();
        JSONArray items = root.optJSONArray("ads");
        // A missing "ads" array leaves the loop empty, so the result is an empty list rather than
        // an exception. An element that is not an object throws instead.
        for (int i = 0; items != null && i < items.length(); i++) {
            // Each ad object is serialised back to text and parsed against the shared request
            // info. That info holds this task's request id and the reply's response id.
            section.items.add(new AdResponseParser(section.info).parse(items.getJSONObject(i).toString()));
        }
        response.detail = section;
        List<AdInfo> ads = new ArrayList<>();
        for (MediaConfig config : response.detail.items) {
            // Each ad gets the task's id and session and a copy of the task's extras entries.
            AdInfo ad = new AdInfo(adInfo.adId);
            ad.session = adInfo.session;
            ad.extras.putAll(adInfo.extras);
            ad.mediaConfig = config;
            ads.add(ad);
        }
        return ads;
    }

    public final class LoadRunnable implements Runnable {
        @Override
        public void run() {
            List<AdInfo> ads;
            try {
                // Any failure here, whether in the config lookup, the GET or the JSON parse, is
                // reported as NO_AD, so the caller cannot tell which step went wrong.
                String url = AdConfigManager.getInstance().getConfig().getString(StringDecoder.decode(""));
                ads = parseReply(UrlUtils.requestGet(url, buildParams()));
            } catch (Exception e) {
                notifyError(AdErrorCode.NO_AD);
                return;
            }
            // A well-formed reply with no ads is also NO_AD, so the success callback only ever
            // receives a non-empty list.
            if (ads.isEmpty()) {
                notifyError(AdErrorCode.NO_AD);
            } else {
                notifyLoaded(ads);
            }
        }
    }
}
