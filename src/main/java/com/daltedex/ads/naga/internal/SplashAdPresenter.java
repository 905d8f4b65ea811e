package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import app.monitor.StringDecoder;

import java.util.List;

public class SplashAdPresenter extends BaseAd2 implements AdPreloader.PreloadListener, SplashRenderer.RenderCallback, AdRequester.LoadCallback {

    public AdRequestInfo adRequest;

    public NagaAdLoader.SplashAdListener listener;

    public SplashAd splashAd;

    public SplashAdPresenter(Context context) {
        super(context);
    }

    public void onAdsLoaded(List<AdInfo> lAdInfo) {
        AdInfo info = lAdInfo.get(0);
        if (info != null && info.mediaConfig != null && info.mediaConfig.creative.type != 1) {
            ThreadPools.executor.execute(new PreloadJob(info, this));
        }
    }

    public void onAdsFailed(AdErrorCode errorCode) {}

    public void onAdFailed(AdErrorCode errorCode) {
        if (listener != null) {
            listener.onError(errorCode.code, errorCode.message);
        }
    }

    public void logError(AdErrorCode errorCode) {
        AdEventLogger.newBuilder(StringDecoder.decode("")).append(errorCode.code).toString();
    }

    public final void loadAd() {
        AdRequester requester = new AdRequester();
        requester.load(this.context, this.adRequest, this);
    }

    public final void notifyError(AdErrorCode errorCode) {
        if (listener != null) {
            listener.onError(errorCode.code, errorCode.message);
        }
    }

    public void onViewReady(RenderedAd adView) {
        this.splashAd.view = adView.getView();
        this.splashAd.controller.view = this.splashAd.view;
        listener.onSplashAdLoaded(splashAd);
    }

    public void onResume() {}

    public void onPause() {}
}
