package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.RewardedVideoAd;

import app.monitor.StringDecoder;

public class RewardListenerAdapter implements AdContainer {
    public RewardedVideoAd.AdListener listener;

    public void handleDismiss(AdErrorCode code) {
        AdEventLogger.newBuilder(StringDecoder.decode(""))
                .append(code.code)
                .append(StringDecoder.decode(""))
                .append(code.message).toString();
        if (this.listener != null) {
            this.listener.onAdDismiss();
        }
    }

    @Override
    public void notifyExposed() {
        if (this.listener != null) {
            this.listener.onAdExposed();
        }
    }

    @Override
    public void notifyClicked() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

}
