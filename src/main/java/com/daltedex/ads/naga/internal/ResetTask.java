package com.daltedex.ads.naga.internal;

public class ResetTask implements Runnable {
    public final ControllerCallback owner;

    public ResetTask(final ControllerCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        PlaybackController.reset(owner.controller);
    }
}
