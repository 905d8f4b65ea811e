package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

public class StatusCallback implements JsBridgeCallbacks.StatusListener {

    public final RewardJsBridge adapter;

    public StatusCallback(RewardJsBridge bridge) {
        this.adapter = bridge;
    }

    @Override
    public void onStatusChanged(boolean playing, String info) {
        String status = adapter.buildStatus(playing, info).toString();
        ((JsEventDispatcher) adapter.adOptions).dispatchEvent(status, StringDecoder.decode(""));
    }
}
