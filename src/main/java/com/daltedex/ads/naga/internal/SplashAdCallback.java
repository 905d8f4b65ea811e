package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

public class SplashAdCallback implements AdMarker {
    public final SplashAdPresenter presenter;

    public SplashAdCallback(SplashAdPresenter presenter) {
        this.presenter = presenter;
    }

    public void onAdResponse(AdInfo info) {
        if (info != null && info.mediaConfig != null && SystemClock.elapsedRealtime() < info.mediaConfig.timestamp) {
            this.presenter.splashAd = new SplashAd(info);
            info.adListener = this.presenter.splashAd.controller;
            (new SplashRenderer(this.presenter)).render(this.presenter.context, info);
        } else {
            this.presenter.notifyError(AdErrorCode.NO_AD);
        }

        this.presenter.loadAd();
    }
}
