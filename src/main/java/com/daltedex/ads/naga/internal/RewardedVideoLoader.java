package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

public class RewardedVideoLoader extends BaseAd2 implements AdPreloader.PreloadListener, AdRequester.LoadCallback
{
    public AdRequestInfo request;
    public NagaAdLoader.RewardedVideoAdListener listener;

    public RewardedVideoLoader(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdInfo> list) {
        adInfo = list.get(0);
        adInfo.session = request;

        AdPreloader preloader = new AdPreloader(adInfo, this);
        preloader.start();
    }

    @Override
    public void onError(AdErrorCode error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }

    @Override
    public void onAdsFailed(AdErrorCode error) {
        if (listener != null) {
            listener.onError(error.code, error.message);
        }
    }

    @Override
    public void onAdReady() {
        if (listener != null) {
            RewardedVideoAdWrapper ad = new RewardedVideoAdWrapper(adInfo);
            adInfo.adListener = ad.listenerAdapter;
            listener.onRewardedVideoAdLoaded(ad);
        }
    }

    @Override
    public void onAdCached() {
        if (listener != null) {
            listener.onRewardedVideoAdCached();
        }
    }
}
