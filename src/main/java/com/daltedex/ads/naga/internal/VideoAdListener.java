package com.daltedex.ads.naga.internal;

public interface VideoAdListener extends AdContainer {

    void onRewardStateChanged(boolean watched);

    void onMuteChanged(boolean mute);

    void onVideoError();

    void onAdClosed();
}
