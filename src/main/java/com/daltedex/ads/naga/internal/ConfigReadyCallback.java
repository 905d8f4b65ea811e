package com.daltedex.ads.naga.internal;

public class ConfigReadyCallback implements ConfigRequest.Callback {

    public final AdController owner;
    public final ViewContainer adItem;
    public final AdInfo config;

    public ConfigReadyCallback(AdController owner, ViewContainer adItem, AdInfo config) {
        this.owner = owner;
        this.adItem = adItem;
        this.config = config;
    }

    @Override
    public void onReady() {
        owner.render(adItem, config);
    }

    @Override
    public void onCancel() {}

    @Override
    public void onError(AdError ad_error) {}
}
