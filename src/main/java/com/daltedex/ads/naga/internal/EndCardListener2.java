package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

import app.monitor.StringDecoder;

import java.util.List;

public class EndCardListener2 implements EndCardView.EndCardListener {

    public final RewardAdView owner;

    public EndCardListener2(RewardAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        RewardAdView.closeEndCard(this.owner);
    }

    @Override
    public void onTrack(String target, List<Integer> list) {

        RewardAdView.setRewards(this.owner, list);
        this.owner.showCta(target == null ? RewardAdView.getAdData(this.owner).creative.defaultTarget : target, StringDecoder.decode(""));
    }

    @Override
    public void onProgress(List<Integer> rewards) {
        RewardAdView.onEndCardProgress(this.owner, rewards);
        this.owner.showTitle(StringDecoder.decode(""));
    }
}
