package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class JsonErrorCallback implements JsBridgeCallbacks.FailureListener {

    public final RewardJsBridge adapter;

    public JsonErrorCallback(RewardJsBridge bridge) {
        this.adapter = bridge;
    }

    @Override
    public void onRequestFailed(String requestId, int requestCode, String reason) {
        JSONObject o = adapter.buildResult(requestId, requestCode, reason);
        ((JsEventDispatcher) adapter.adOptions).dispatchEvent(o.toString(), StringDecoder.decode(""));
    }
}
