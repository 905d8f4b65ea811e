/*
 * Lazily created singleton that reads and clears persisted events through the multi-process
 * content provider client. It captures the SDK context on the first successful initialisation. If
 * initialisation has not yet succeeded, loadEvents and clearEvents retry it and return without
 * touching storage, so the first such call after the context becomes available only initialises
 * and a later call does the work.
 */
package com.bytedance.sdk.openadsdk.report.store;

import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import app.monitor.StringDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class EventStore {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully constructed store
     * to other threads.
     */
    private static volatile EventStore instance;
    private Context context;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private EventStore() {
        initialize();
    }

    public static EventStore getInstance() {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                }
            }
        }

        return instance;
    }

    /**
     * 初始化，把需要的东西的初始化一下
     */
    public void initialize() {

        // Once the flag is set, later calls return immediately and keep the context already
        // captured.
        if (initialized.get()) {
            return;
        }

        // Without a context the flag stays false, so the next load or clear call tries again.
        if (SdkContext.getContext() == null) {
            return;
        }

        context = SdkContext.getContext();

        initialized.set(true);
    }

    /**
     * 删除事件
     */
    public synchronized void clearEvents() {

        // Even when initialisation succeeds on this call, nothing is deleted until the next call.
        if (!initialized.get()) {
            initialize();
            return;
        }

        try {
            // Deletes through the provider with decoded names and an empty argument array; any
            // failure is swallowed.
            ProviderClient.delete(context, StringDecoder.decode(""), StringDecoder.decode(""),
                    new String[]{});
        } catch (Throwable ignore) {
        }
    }

    /**
     * 加载事件
     */
    public synchronized List<EventManagerImpl.StoredEvent> loadEvents() {

        List<EventManagerImpl.StoredEvent> events = new LinkedList<>();

        if (!initialized.get()) {
            initialize();
            return events;
        }

        // Queries with decoded names and empty argument arrays; a null cursor yields the empty
        // list.
        Cursor cursor = ProviderClient.query(context,
                StringDecoder.decode(""), new String[]{},
                StringDecoder.decode(""), new String[]{}, null, null, null);

        if (cursor == null) {
            return events;
        }

        try {
            while (cursor.moveToNext()) {

                String eventId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                String eventString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                try {

                    // A row whose stored text is not valid JSON is skipped, and the remaining rows
                    // are still read.
                    JSONObject eventData = new JSONObject(eventString);
                    events.add(new EventManagerImpl.StoredEvent(eventId, eventData));
                } catch (Exception ignore) {
                }
            }
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return events;
    }
}
