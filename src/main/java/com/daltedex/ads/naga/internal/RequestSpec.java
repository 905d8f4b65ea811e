package com.daltedex.ads.naga.internal;

/**
 * The ad and download URL a download's reports are made for.
 */
public class RequestSpec {
    public final String adId;
    public final String url;

    public RequestSpec(String adId, String url) {
        this.adId = adId;
        this.url = url;
    }
}
