package com.daltedex.ads.naga.internal;

/** What an ad's holder is told when the ad is shown and clicked. */
public interface AdContainer {
    void notifyExposed();

    void notifyClicked();
}
