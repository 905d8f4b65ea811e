package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.InterstitialAd;

import app.monitor.StringDecoder;

public class InterstitialEventForwarder implements AdContainer {
    public InterstitialAd.AdListener listener;

    public void handleDismiss(AdErrorCode errorCode) {
        AdEventLogger.newBuilder(StringDecoder.decode("")).append(errorCode.code)
                .append(StringDecoder.decode("")).append(errorCode.message).toString();

        if (listener != null) {
            listener.onAdDismiss();
        }
    }

    @Override
    public void notifyClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void notifyExposed() {
        if (listener != null) {
            listener.onAdExposed();
        }
    }
}
