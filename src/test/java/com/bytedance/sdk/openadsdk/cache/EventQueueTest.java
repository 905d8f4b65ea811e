package com.bytedance.sdk.openadsdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl.StoredEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad log's batch queue (SdkContext's quick event queue: CacheManager + BatchUploader): each event is kept in
 * the store; a full batch goes to the log server while the network is up, and a batch the server does not take
 * (here none can be had) stays in the store with a try counted; offline nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EventQueueTest {

    /** Records what the queue asks of its store. */
    static final class RecordingStore implements AdCacheStore<StoredEvent> {
        final List<StoredEvent> inserted = Collections.synchronizedList(new ArrayList<>());
        final List<StoredEvent> retried = Collections.synchronizedList(new ArrayList<>());
        final List<StoredEvent> deleted = Collections.synchronizedList(new ArrayList<>());

        @Override
        public List<StoredEvent> queryAll() {
            return new ArrayList<>(inserted);
        }

        @Override
        public void insert(StoredEvent item) {
            inserted.add(item);
        }

        @Override
        public void deleteKeys(List<StoredEvent> items) {
            deleted.addAll(items);
        }

        @Override
        public void saveAndTrim(List<StoredEvent> items, int maxSize, long maxAge) {
            retried.addAll(items);
        }
    }

    private static RecordingStore queueFiveEvents(boolean online) throws Exception {
        RecordingStore store = new RecordingStore();
        CacheWorkerThread.CachePolicy policy = CacheWorkerThread.CachePolicy.createFast();
        CacheWorkerThread.AvailabilityChecker network = () -> online;
        CacheManager<StoredEvent> queue = new CacheManager<>(store, null, policy, network,
                new BatchUploader("test", "", store, null, policy, network));
        for (int i = 0; i < 5; i++) {
            queue.addItem(new StoredEvent("e" + i, new JSONObject().put("n", i)));
        }
        long deadline = System.currentTimeMillis() + 3000;
        while (store.retried.size() < 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return store;
    }

    @Test
    public void fullBatchThatIsNotTakenStaysForRetry() throws Exception {
        RecordingStore store = queueFiveEvents(true);
        assertEquals(5, store.inserted.size());
        assertEquals(store.inserted, store.retried);
        assertTrue(store.deleted.isEmpty());
    }

    @Test
    public void offlineNothingIsSent() throws Exception {
        RecordingStore store = queueFiveEvents(false);
        assertEquals(5, store.inserted.size());
        assertTrue(store.retried.isEmpty());
        assertTrue(store.deleted.isEmpty());
    }
}
