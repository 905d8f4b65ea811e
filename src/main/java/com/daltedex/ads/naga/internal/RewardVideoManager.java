/*
 * Singleton that loads rewarded videos for a page. Each load builds a slot from the placement,
 * user, media extra and reward. On success it stores the ad under a fresh id and hands that id to
 * the page's callback. AdListenerWrapper later forwards only the reward outcome.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.RewardedVideoAd;

import app.monitor.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Rewarded videos that a page loads through the JS bridge: each loaded ad is kept under an id until the page shows it. */
public enum RewardVideoManager {
    INSTANCE;

    public final Map<Integer, RewardedVideoAd> loadedAds = new ConcurrentHashMap<>();
    /**
     * Ids start at 1 and are unique across loads, so 0 never names a stored ad.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);

    public void load(String placementId, String userId, String tags, int rewardAmount, String rewardName,
                     String mediaExtra, final JsBridgeCallbacks.FailureListener callback) {
        NagaAdSlot slot = new NagaAdSlot(placementId).setUserId(userId).setMediaExtra(mediaExtra)
                .setReward(rewardName, rewardAmount);
        new NagaAdLoader(NagaAds.appContext).loadRewardedVideoAd(slot, new NagaAdLoader.RewardedVideoAdListener() {
            // Stays 0 until the load callback assigns it, so a cached notice that arrives before
            // the load reports id 0.
            int id;

            @Override
            public void onRewardedVideoAdLoaded(RewardedVideoAd ad) {
                id = nextId.getAndIncrement();
                loadedAds.put(id, ad);
                // On load the callback gets a key, the new id and no message.
                callback.onRequestFailed(StringDecoder.decode(""), id, null);
            }

            @Override
            public void onRewardedVideoAdCached() {
                callback.onRequestFailed(StringDecoder.decode(""), id, null);
            }

            @Override
            public void onError(int code, String message) {
                // On error there is no key, and the id slot carries the error code along with the
                // message.
                callback.onRequestFailed(null, code, message);
            }
        });
    }

    /** Tells the page whether the shown video granted its reward. */
    public static class AdListenerWrapper implements RewardedVideoAd.AdListener {
        public final JsBridgeCallbacks.StatusListener callback;

        public AdListenerWrapper(JsBridgeCallbacks.StatusListener callback) {
            this.callback = callback;
        }

        /**
         * Dismiss, exposure and click are not passed on to the page.
         */
        @Override
        public void onAdDismiss() {}

        @Override
        public void onAdExposed() {}

        @Override
        public void onAdClicked() {}

        @Override
        public void onAdRewarded(boolean rewarded, String rewardName, int rewardAmount) {
            callback.onStatusChanged(rewarded, rewardName);
        }
    }
}
