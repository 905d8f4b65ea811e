package com.daltedex.ads.naga.internal;

import android.view.View;

import app.monitor.StringDecoder;

public class OwnerClickListener implements View.OnClickListener {
    public final RewardAdView owner;

    public OwnerClickListener(RewardAdView videoAdView) {
        this.owner = videoAdView;
    }

    @Override
    public void onClick(View v) {
        owner.showCta(RewardAdView.getAdData(owner).loader.clickUrl, StringDecoder.decode(""));
    }
}
