package com.daltedex.ads.naga.internal;

/** A file of an ad's creative: its URL, its value and its MIME type. */
public class AdAsset {
    public final String url;
    public final String value;
    public final String type;

    public AdAsset(String url, String value, String type) {
        this.url = url;
        this.value = value;
        this.type = type;
    }
}
