package com.bytedance.sdk.openadsdk.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.AdRequester;

import java.util.ArrayList;
import java.util.List;

/**
 * The worker of a cache queue: keeps each added item in its store and sends the queued items in batches (when a
 * batch is full, or after the policy's interval) while the checker says the network can be used. A batch that is
 * taken is dropped from the store; one that is not counts a try and stays for the next round.
 */
public abstract class CacheWorkerThread<T extends AdItem> extends HandlerThread implements Handler.Callback {
    private static final int MSG_ADD = 1;
    private static final int MSG_RELOAD = 2;
    private static final int MSG_FLUSH = 3;

    /** Whether items may be sent now. */
    public interface AvailabilityChecker {
        boolean isAvailable();
    }

    /** How many items make a batch, how long items wait at most, how often and how long a batch is tried. */
    public static class CachePolicy {
        final int batchSize;
        final long flushIntervalMillis;
        final int maxRetries;
        final long maxCacheTimeMillis;

        CachePolicy(int batchSize, long flushIntervalMillis, int maxRetries, long maxCacheTimeMillis) {
            this.batchSize = batchSize;
            this.flushIntervalMillis = flushIntervalMillis;
            this.maxRetries = maxRetries;
            this.maxCacheTimeMillis = maxCacheTimeMillis;
        }

        public static CachePolicy createDefault() {
            return new CachePolicy(20, 30_000L, 5, 7 * 24 * 3600_000L);
        }

        public static CachePolicy createFast() {
            return new CachePolicy(5, 5_000L, 5, 7 * 24 * 3600_000L);
        }
    }

    protected final AdCacheStore<T> store;
    protected final AdRequester adRequester;
    private final CachePolicy policy;
    private final AvailabilityChecker checker;
    private final List<T> queued = new ArrayList<>();
    private Handler handler;

    public CacheWorkerThread(String name, String traceEvent, AdCacheStore<T> store, AdRequester adRequester,
                             CachePolicy policy, AvailabilityChecker checker) {
        super(name + traceEvent);
        this.store = store;
        this.adRequester = adRequester;
        this.policy = policy;
        this.checker = checker;
    }

    /** Sends one batch; null when it is not sent. */
    public abstract FillResult evaluateFill(List<T> items);

    synchronized Handler handler() {
        if (handler == null) {
            start();
            handler = new Handler(getLooper(), this);
        }
        return handler;
    }

    void add(T item) {
        handler().obtainMessage(MSG_ADD, item).sendToTarget();
    }

    void reload() {
        handler().sendEmptyMessage(MSG_RELOAD);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ADD:
                T item = (T) msg.obj;
                store.insert(item);
                queued.add(item);
                if (queued.size() >= policy.batchSize) {
                    flush();
                } else if (!handler.hasMessages(MSG_FLUSH)) {
                    handler.sendEmptyMessageDelayed(MSG_FLUSH, policy.flushIntervalMillis);
                }
                return true;
            case MSG_RELOAD:
                queued.clear();
                queued.addAll(store.queryAll());
                flush();
                return true;
            case MSG_FLUSH:
                flush();
                return true;
            default:
                return false;
        }
    }

    private void flush() {
        handler.removeMessages(MSG_FLUSH);
        if (queued.isEmpty()) {
            return;
        }
        if (checker == null || checker.isAvailable()) {
            List<T> batch = new ArrayList<>(queued.subList(0, Math.min(policy.batchSize, queued.size())));
            FillResult result = evaluateFill(batch);
            if (result != null && result.success) {
                store.delete(batch);
                queued.removeAll(batch);
            } else {
                store.update(batch, policy.maxRetries, policy.maxCacheTimeMillis);
            }
        }
        if (!queued.isEmpty()) {
            handler.sendEmptyMessageDelayed(MSG_FLUSH, policy.flushIntervalMillis);
        }
    }
}
