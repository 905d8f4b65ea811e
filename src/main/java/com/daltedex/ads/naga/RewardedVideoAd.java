package com.daltedex.ads.naga;

import android.app.Activity;

import com.daltedex.ads.naga.internal.AdInfo;

/** A loaded rewarded-video ad: shown once, its events and the reward check go to its listener. */
public interface RewardedVideoAd {
    AdInfo getAd();

    void setAdListener(AdListener listener);

    void show(Activity activity);

    interface AdListener {
        void onAdDismiss();

        void onAdExposed();

        void onAdClicked();

        void onAdRewarded(boolean rewarded, String rewardName, int rewardAmount);
    }
}
