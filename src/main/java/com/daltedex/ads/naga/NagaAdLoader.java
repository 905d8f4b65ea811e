package com.daltedex.ads.naga;

import android.content.Context;

import com.daltedex.ads.naga.internal.AdInfo;
import com.daltedex.ads.naga.internal.AdRequestInfo;
import com.daltedex.ads.naga.internal.AdRequester;
import com.daltedex.ads.naga.internal.ConfigFileLoader;
import com.daltedex.ads.naga.internal.RewardedVideoLoader;
import com.daltedex.ads.naga.internal.SplashAd;
import com.daltedex.ads.naga.internal.SplashAdCallback;
import com.daltedex.ads.naga.internal.SplashAdPresenter;
import com.daltedex.ads.naga.internal.ThreadPools;

/** The SDK's loader of ad formats: each load answers through its format's listener. */
public class NagaAdLoader {
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_REWARDED_VIDEO = 2;

    public final Context context;

    public NagaAdLoader(Context context) {
        this.context = context;
    }

    /** Shows the splash ad cached on the last run when unexpired, then requests and caches the next one. */
    public void loadSplashAd(NagaAdSlot slot, SplashAdListener listener) {
        SplashAdPresenter presenter = new SplashAdPresenter(context);
        presenter.adRequest = AdRequestInfo.create(TYPE_SPLASH, slot);
        presenter.listener = listener;
        ThreadPools.executor.execute(new ConfigFileLoader(new SplashAdCallback(presenter)));
    }

    /** Requests a rewarded video; it is reported loaded, then cached once its image is stored. */
    public void loadRewardedVideoAd(NagaAdSlot slot, RewardedVideoAdListener listener) {
        RewardedVideoLoader loader = new RewardedVideoLoader(context);
        loader.request = AdRequestInfo.create(TYPE_REWARDED_VIDEO, slot);
        loader.listener = listener;
        new AdRequester().load(context, loader.request, loader);
    }

    public interface SplashAdListener {
        void onSplashAdLoaded(SplashAd ad);

        void onError(int code, String message);
    }

    public interface RewardedVideoAdListener {
        void onRewardedVideoAdLoaded(RewardedVideoAd ad);

        void onRewardedVideoAdCached();

        void onError(int code, String message);
    }

    public interface AppNativeAdListener {
        void onAppAdLoaded(AdInfo ad);

        void onError(int code, String message);
    }
}
