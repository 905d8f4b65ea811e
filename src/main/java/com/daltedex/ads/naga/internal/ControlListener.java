package com.daltedex.ads.naga.internal;

public interface ControlListener {
    void onPlayStateChanged(boolean playing);
    void onSoundChanged(boolean on);
    void onEnded(boolean success);
    void onProgress2(int playedTime);
}
