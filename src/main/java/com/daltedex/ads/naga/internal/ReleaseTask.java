package com.daltedex.ads.naga.internal;

public class ReleaseTask implements Runnable {
    public final SessionController owner;

    public ReleaseTask(final SessionController controller) {
        owner = controller;
    }

    @Override
    public void run() {
        SessionController.Callback callback = owner.callback;
        if (callback != null) {
            callback.release();
        }
    }
}
