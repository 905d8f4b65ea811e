package com.daltedex.ads.naga.internal;

/** Base of a loaded ad handed to the app: the ad it wraps. */
public abstract class BaseAd {
    public final AdInfo adInfo;

    public BaseAd(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
