package com.daltedex.ads.naga.internal;

import android.app.Activity;

import app.prefcache.RewardedVideoLauncher;

import com.daltedex.ads.naga.RewardedVideoAd;

public class RewardedVideoAdWrapper extends BaseAd implements RewardedVideoAd {

    public boolean shown;
    public RewardListenerAdapter listenerAdapter = new RewardListenerAdapter();

    public RewardedVideoAdWrapper(AdInfo adInfo) {
        super(adInfo);
    }

    @Override
    public AdInfo getAd() {
        return adInfo;
    }

    @Override
    public void setAdListener(AdListener listener) {
        listenerAdapter.listener = listener;
    }

    @Override
    public void show(Activity activity) {
        if (activity == null) {
            return;
        }
        AdInfo ad = this.adInfo;
        if (ad == null) {
            return;
        }
        if (shown) {
            return;
        }
        shown = true;
        RewardedVideoLauncher.launch(activity, ad);
    }
}
