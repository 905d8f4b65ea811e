package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A queue of the ad SDK's items (events, records) on their way to its log server: items are kept in a store and
 * sent in batches by a {@link CacheWorkerThread}; without a worker of its own, a queue sends the items' JSON through
 * the SDK's requester.
 */
public class CacheManager<T extends AdItem> {
    private final Executor executor;
    private final CacheWorkerThread<T> worker;

    public CacheManager(AdCacheStore<T> store, Executor executor, CacheWorkerThread.CachePolicy policy,
                        CacheWorkerThread.AvailabilityChecker checker) {
        this(store, executor, policy, checker, new CacheWorkerThread<T>("ad_cache", "", store, null, policy, checker) {
            @Override
            public FillResult evaluateFill(List<T> items) {
                JSONArray events = new JSONArray();
                for (T item : items) {
                    try {
                        events.put(new JSONObject(item.toJson()));
                    } catch (JSONException | NullPointerException e) {
                        // an item without JSON is not sent
                    }
                }
                try {
                    return SdkContext.getAdRequester().send(new JSONObject().put("events", events));
                } catch (JSONException e) {
                    return null;
                }
            }
        });
    }

    public CacheManager(AdCacheStore<T> store, Executor executor, CacheWorkerThread.CachePolicy policy,
                        CacheWorkerThread.AvailabilityChecker checker, CacheWorkerThread<T> worker) {
        this.executor = executor;
        this.worker = worker;
    }

    public void addItem(final T item) {
        if (item == null) {
            return;
        }
        if (executor != null) {
            executor.execute(() -> worker.add(item));
        } else {
            worker.add(item);
        }
    }

    /** Takes up the items kept in the store (e.g. from an earlier run) and sends them. */
    public void refreshCache() {
        worker.reload();
    }
}
