/*
 * Turns the result of a native ad load task into listener calls. A null ad becomes onError with
 * code -1, and any other ad is passed to onAppAdLoaded.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdLoader;

import app.monitor.StringDecoder;

public class AppNativeAdCallback implements Task.Callback {
    
    public final NagaAdLoader.AppNativeAdListener listener;

    public AppNativeAdCallback(AppNativeAdLoader loader, NagaAdLoader.AppNativeAdListener callback) {
        listener = callback;
    }

    @Override
    public void onResult(AppNativeAd appNativeAd) {
        if (null == appNativeAd) {
            // The listener is read into a local and checked, so a null listener drops the result
            // without error.
            NagaAdLoader.AppNativeAdListener listener = this.listener;
            if (listener != null) {
                listener.onError(-1, StringDecoder.decode("WV9BUlBGUA=="));
            }
        } else {
            NagaAdLoader.AppNativeAdListener listener = this.listener;
            if (listener != null) {
                listener.onAppAdLoaded(appNativeAd);
            }
        }
    }

}
