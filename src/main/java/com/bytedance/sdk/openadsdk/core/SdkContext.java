/*
 * Holds the process-wide state that other SDK classes read through static getters: the application
 * context given to setContext, one single-thread executor, one requester and two event queues
 * built on first use. setContext should come before the first queue is asked for, since each
 * queue's store is built with whatever getContext returns at that moment and the queue then lasts
 * for the life of the process. The default queue uses SqlRecordStore with the default policy, the
 * quick one AdRecordStore with the fast policy. Each queue gets a BatchUploader under its own name
 * and a check that asks NetworkUtils2 whether the device is connected.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.cache.AdRecordStore;
import com.bytedance.sdk.openadsdk.cache.BatchUploader;
import com.bytedance.sdk.openadsdk.cache.CacheManager;
import com.bytedance.sdk.openadsdk.cache.CacheWorkerThread;
import com.bytedance.sdk.openadsdk.cache.EventEntry;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.event.EventReporter;
import com.bytedance.sdk.openadsdk.event.EventTracker;
import com.bytedance.sdk.openadsdk.multipro.c.MultiProcessProvider;
import com.bytedance.sdk.openadsdk.cache.SqlRecordStore;
import com.bytedance.sdk.openadsdk.core.config.GlobalConfig;
import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad SDK's process-wide context, its executor, its event queues (the quick one sends in small batches) and the
 * requester that sends their batches.
 */
public final class SdkContext {
    private static volatile Context context;
    /**
     * One worker thread runs every task in the order it was submitted, so a slow task delays all
     * those queued after it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final AdRequester<?> adRequester = new AdLogRequester<>();
    private static volatile CacheManager<EventManagerImpl.StoredEvent> eventQueue;
    private static volatile CacheManager<EventManagerImpl.StoredEvent> quickEventQueue;

    private SdkContext() {
    }

    private static final AdConfig SETTINGS = new AdConfig();

    public static AdConfig getSettings() {
        return SETTINGS;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Only the application context is kept, so a passed activity is not held; null clears it.
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Executor getExecutor() {
        return executor;
    }

    @SuppressWarnings("unchecked")
    public static <T> AdRequester<T> getAdRequester() {
        // The same instance is returned whatever T the caller asks for; because of erasure the
        // cast is not checked at run time.
        return (AdRequester<T>) adRequester;
    }

    public static CacheManager<EventManagerImpl.StoredEvent> getEventQueue() {
        // Double-checked locking; both queues lock the same class monitor, so building one waits
        // for the other.
        if (eventQueue == null) {
            synchronized (SdkContext.class) {
                if (eventQueue == null) {
                    eventQueue = createQueue(new SqlRecordStore(getContext()), CacheWorkerThread.CachePolicy.createDefault(), "ad_event");
                }
            }
        }
        return eventQueue;
    }

    public static CacheManager<EventManagerImpl.StoredEvent> getQuickEventQueue() {
        if (quickEventQueue == null) {
            synchronized (SdkContext.class) {
                if (quickEventQueue == null) {
                    quickEventQueue = createQueue(new AdRecordStore(getContext()), CacheWorkerThread.CachePolicy.createFast(), "ad_event_quick");
                }
            }
        }
        return quickEventQueue;
    }

    private static CacheManager<EventManagerImpl.StoredEvent> createQueue(SqlRecordStore store,
                                                                          CacheWorkerThread.CachePolicy policy, String name) {
        // The check reads the context each time it runs, not when the queue is made.
        CacheWorkerThread.AvailabilityChecker online = () -> NetworkUtils2.isConnected(getContext());
        // The queue and its uploader get the same store, policy and network check.
        return new CacheManager<>(store, null, policy, online, new BatchUploader(name, "", store, null, policy, online));
    }

    /** The ad event log (events kept by the cross-process event store, sent in batches). */
    public static CacheManager<EventEntry> getEventRecorder() {
        return MultiProcessProvider.ManagerHolder.getMainManager();
    }

    /** The pinger of the ads' third-party tracking URLs. */
    public static EventTracker getTrackingSender() {
        return EventReporter.getInstance();
    }

    /** The SDK's global settings. */
    public static GlobalConfig getGlobalConfig() {
        // A new object on each call, reading through whatever context is set then; with no
        // context, the refresh interval falls back to 3600 seconds.
        return new GlobalConfig(getContext());
    }
}
