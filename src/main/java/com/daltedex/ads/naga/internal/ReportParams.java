package com.daltedex.ads.naga.internal;

/** What an ad event report is about: the ad and an optional extra value. */
public class ReportParams {
    public final AdInfo ad;
    public final String extra;

    public ReportParams(AdInfo ad, String extra) {
        this.ad = ad;
        this.extra = extra;
    }

    public static ReportParams create(AdInfo ad, String extra) {
        return new ReportParams(ad, extra);
    }
}
