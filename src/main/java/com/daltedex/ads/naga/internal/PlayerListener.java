package com.daltedex.ads.naga.internal;

public interface PlayerListener extends AdContainer {
    void onPlay();

    void onMute(boolean muted);
}
