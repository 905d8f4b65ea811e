package com.daltedex.ads.naga.internal;

/** A player of an ad video. */
public interface VideoPlayer {
    boolean isPlaying();

    void play();

    void pause();

    void release();
}
