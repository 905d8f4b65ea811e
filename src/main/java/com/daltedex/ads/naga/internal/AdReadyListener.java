package com.daltedex.ads.naga.internal;

public interface AdReadyListener extends ActionListener {
    void onAdReady();
}
