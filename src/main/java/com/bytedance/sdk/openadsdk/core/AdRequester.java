package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.cache.FillResult;

import org.json.JSONObject;

/**
 * Sends a batch of the ad SDK's events to its log server.
 */
public interface AdRequester<T> {
    FillResult send(JSONObject batch);
}
