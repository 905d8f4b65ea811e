package com.daltedex.ads.naga.internal;

/** Stops a video view that stayed detached from its window. */
public class DetachCheckTask implements Runnable {
    public final VideoAdView view;

    public DetachCheckTask(VideoAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!VideoAdView.isAttached(view)) {
            view.stop();
        }
    }
}
