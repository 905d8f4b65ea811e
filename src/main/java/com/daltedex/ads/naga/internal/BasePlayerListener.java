package com.daltedex.ads.naga.internal;

/** Told of a player's start, pause, progress, completion and errors; each event is ignored unless overridden. */
public abstract class BasePlayerListener {
    public void onVideoStart() {
    }

    public void onVideoPause() {
    }

    public void onVideoComplete() {
    }

    public void onProgressUpdate(int current, int total) {
    }

    public void onPositionChanged(int position) {
    }

    public void onPlayError(int what, int extra) {
    }
}
