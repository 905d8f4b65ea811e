package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.RewardedVideoAd;

public class RewardRunnable implements Runnable {
    public final AdReporter source;

    public final boolean rewarded;
    public final String type;
    public final int amount;

    public RewardRunnable(AdReporter reporter, boolean rewarded, String type, int amount) {
        this.source = reporter;
        this.rewarded = rewarded;
        this.type = type;
        this.amount = amount;
    }

    @Override
    public void run() {
        RewardListenerAdapter callbacks = source.listener;
        if (callbacks != null) {
            RewardedVideoAd.AdListener listener = callbacks.listener;
            if (listener != null) {
                listener.onAdRewarded(rewarded, type, amount);
            }
        }
    }
}
