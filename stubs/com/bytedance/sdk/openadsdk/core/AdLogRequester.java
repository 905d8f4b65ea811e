package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.cache.FillResult;

import org.json.JSONObject;

/**
 * Stand-in for the ad network's event log server, which takes the SDK's event batches. No such server can be had:
 * every batch is answered as not taken, so the events stay queued.
 */
final class AdLogRequester<T> implements AdRequester<T> {
    @Override
    public FillResult send(JSONObject batch) {
        return new FillResult(false, -1, "no ad log server");
    }
}
