package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAdSlot;

/**
 * The ad a landing page ({@link AdWebView}) is opened for: its id, slot, trackers and download
 * settings.
 */
public class AdData {
    public long adId;
    /** Address the page's web events (open, pause, resume, times) are reported to. */
    public String trackingKey;
    public Config config = new Config();
    public TrackingParams trackingParams;
    public int styleCode;
    /** 0 downloads at once, other values normally; 2 also in the background. */
    public int downloadType;
    public String extra;

    public static class Config {
        public NagaAdSlot slot;
        public String storageKey;
    }
}
