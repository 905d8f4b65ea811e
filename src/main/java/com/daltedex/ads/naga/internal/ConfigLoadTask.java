package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

public class ConfigLoadTask implements Runnable {
    public final AdConfigManager owner;

    public ConfigLoadTask(AdConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String url = StringDecoder.decode("");
        try {
            String resp = NagaUtils.toStringOrNull(UrlUtils.requestGet(url, NagaUtils.buildBaseParams(NagaAds.appContext)));
            ParamReader reader = owner.parseConfig(resp);
            owner.updateConfig(reader);
            if (owner.fetchTask == this) {
                owner.fetchTask = null;
            }
        } catch (Throwable ignored) {
            if (owner.fetchTask == this) {
                owner.fetchTask = null;
            }
        }
    }
}
