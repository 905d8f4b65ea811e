package com.daltedex.ads.naga.internal;

public class DeliveryTask implements Runnable {

    public final ConfigFileLoader owner;

    public DeliveryTask(ConfigFileLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdMarker listener = ConfigFileLoader.getListener(owner);
        AdInfo config = ConfigFileLoader.getConfig(owner);
        ((SplashAdCallback) listener).onAdResponse(config);
    }
}
