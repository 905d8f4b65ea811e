/*
 * Entry point for reporting events. reportEvent serialises each event to JSON, wraps it with a
 * random id and hands it to the normal or quick queue held by the SDK context, but only while the
 * SDK switch is enabled. loadCachedEvents runs on a single background thread, copying events
 * persisted by the event store into an in-memory list and then clearing the store. StoredEvent is
 * the wrapper carried by the queues and can convert itself to and from a JSON string; getDefault
 * returns the instance from the manager factory.
 */
package com.bytedance.sdk.openadsdk.report.store;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.cache.AdItem;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdSdkSwitch;
import com.bytedance.sdk.openadsdk.report.event.ReportEvent;

import app.monitor.StringDecoder;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class EventManagerImpl implements EventManager {

    /**
     * Synchronized because the executor thread fills it while other threads may read it.
     */
    private final List<StoredEvent> cachedEvents = Collections.synchronizedList(new LinkedList<StoredEvent>());
    /**
     * A single thread runs queued tasks one at a time, so a load and its clear never overlap with
     * another load.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final EventStore eventStore = EventStore.getInstance();

    @Override
    public void loadCachedEvents() {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<StoredEvent> cached = eventStore.loadEvents();

                if (cached != null) {
                    cachedEvents.addAll(cached);
                }

                // The store is cleared after reading even when nothing was loaded, so stored rows
                // that failed to parse are removed as well.
                eventStore.clearEvents();
            }
        });
    }

    @Override
    public void reportEvent(ReportEvent event) {

        reportEvent(event, false);
    }

    @Override
    public void reportEvent(ReportEvent event, boolean quick) {

        // Null events, and any event reported while the switch is off, are discarded without a
        // trace.
        if (event == null || !AdSdkSwitch.isEnabled()) {
            return;
        }

        // The event is serialised now; for the builders shown, toJson creates a new object on each
        // call, so later changes to a reused builder do not alter this queued event.
        StoredEvent storedEvent = new StoredEvent(UUID.randomUUID().toString(), event.toJson());

        if (quick) {
            SdkContext.getQuickEventQueue().addItem(storedEvent);
        } else {
            SdkContext.getEventQueue().addItem(storedEvent);
        }
    }

    @Override
    public void shutdown() {

        if (executor != null) {
            // Stops the loader thread; a pending load may be interrupted before the store is
            // cleared.
            executor.shutdownNow();
        }
    }

    public static class StoredEvent implements AdItem {
        public final String eventId;
        public final JSONObject data;

        public StoredEvent(String eventId, JSONObject data) {
            this.eventId = eventId;
            this.data = data;
        }

        /**
         * Returns null for empty input, unparseable JSON, a missing id or missing data, so callers
         * must check for null.
         */
        public static StoredEvent fromJson(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            } else {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    String eventId = jsonObj.optString(StringDecoder.decode(""), (String) null);
                    JSONObject data = jsonObj.optJSONObject(StringDecoder.decode(""));
                    return !TextUtils.isEmpty(eventId) && data != null ? new StoredEvent(eventId, data) : null;
                } catch (Throwable ignore) {
                    return null;
                }
            }
        }

        public String toJson() {
            // Returns null instead of a JSON string when either part is missing, matching the
            // checks in fromJson.
            if (TextUtils.isEmpty(this.eventId) || this.data == null) {
                return null;
            }

            JSONObject jsonObj = new JSONObject();

            try {
                jsonObj.put(StringDecoder.decode(""), this.eventId);
                jsonObj.put(StringDecoder.decode(""), this.data);
            } catch (Throwable ignore) {
            }
            return jsonObj.toString();
        }

        @Override
        public String getEventId() {
            return this.eventId;
        }
    }

    public static EventManager getDefault() {
        return EventManagerFactory.getManager();
    }
}
