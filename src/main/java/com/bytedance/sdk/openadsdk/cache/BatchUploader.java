/*
 * Turns a batch of stored events into a single JSON request and hands it to the SDK's ad
 * requester. The worker base class decides when a batch is ready, and this class only builds and
 * sends the payload.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdSdkSwitch;
import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl;

import app.monitor.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchUploader extends CacheWorkerThread<EventManagerImpl.StoredEvent> {
    private AdRequester<EventEntry> cache;

    public BatchUploader(String name,
                         String traceEvent,
                         AdCacheStore store,
                         AdRequester adCache,
                         CachePolicy policy,
                         AvailabilityChecker checker) {
        super(name, traceEvent, store, adCache, policy, checker);
        // The requester is taken from SdkContext rather than from the adCache argument, and it may
        // be null if the context is not ready yet.
        this.cache = SdkContext.getAdRequester();
    }

    @Override
    public FillResult evaluateFill(List<EventManagerImpl.StoredEvent> items) {
        // The requester is fetched again lazily, so one that was null at construction can still be
        // picked up on a later batch.
        if (this.cache == null) {
            this.cache = SdkContext.getAdRequester();
        }
        // A null result means no request was made, because the batch was null or empty or the SDK
        // switch was off.
        if (items == null || items.size() == 0 || !AdSdkSwitch.isEnabled()) {
            return null;
        }

        final JSONObject context = new JSONObject();
        // A JSON failure is swallowed here, so the request can still go out as an object without
        // the events array.
        try {
            final JSONArray events = new JSONArray();
            // Each event's JSON is added in list order, so the array keeps the order in which the
            // store returned the events.
            for (EventManagerImpl.StoredEvent data : items) {
                events.put(data.data);
            }
            context.put(StringDecoder.decode(""), events);
        } catch (Exception e) {
            // do nothing
        }

        // do request
        return cache.send(context);
    }
}
