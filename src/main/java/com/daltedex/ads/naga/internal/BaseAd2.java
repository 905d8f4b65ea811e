package com.daltedex.ads.naga.internal;

import android.content.Context;

/** Base of an ad format's loader: its context and the ad it loaded; preload events are ignored unless overridden. */
public abstract class BaseAd2 {
    public final Context context;
    public AdInfo adInfo;

    public BaseAd2(Context context) {
        this.context = context;
    }

    public void onAdReady() {}

    public void onAdCached() {}

    public void onError(AdErrorCode error) {}
}
