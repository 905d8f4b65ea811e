package com.daltedex.ads.naga.internal;

public class DeliveryTask implements Runnable {

    public final ConfigFileLoader owner;

    public DeliveryTask(ConfigFileLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdMarker listener = owner.listener;
        AdInfo config = owner.config;
        ((SplashAdCallback) listener).onAdResponse(config);
    }
}
