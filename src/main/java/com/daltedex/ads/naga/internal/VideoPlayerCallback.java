package com.daltedex.ads.naga.internal;

public interface VideoPlayerCallback {

    void onPrepared();

    void onProgress(int millis);

    void onBufferUpdate(int position, int percent);

    void onVolumeChanged(boolean mute);

    void onPlay();

    void onSeek(int position, int millis);

    void onStop();

    void onPause();

    void onVideoComplete();
}
