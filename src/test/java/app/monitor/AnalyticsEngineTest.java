/*
 * Tests the event engine's parts on one ConfigStore and AppConfig: SessionTracker starting,
 * joining and ending sessions, EventBatch packing and its blob round trip, RegisterTask's retry
 * delays, and the header fillers for time zone and UUID. setUp saves the default time zone and
 * tearDown restores it, because the header test changes it for the whole JVM.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.bytedance.embedapplog.InitConfig;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The event engine's pieces as AppLog.init joins them: sessions, batches, the register task and the header. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEngineTest {
    private Application app;
    private ConfigStore store;
    private AppConfig config;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = new ConfigStore(app, new InitConfig(null, "test"));
        config = new AppConfig(app, store);
        savedZone = TimeZone.getDefault();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private static JSONObject params(String key, Object value) throws Exception {
        return new JSONObject().put(key, value);
    }

    @Test
    public void firstEventStartsSessionAndLaterEventsJoinIt() throws Exception {
        SessionTracker tracker = new SessionTracker(config, store);
        ArrayList<DataRecord> buffer = new ArrayList<>();
        EventRecord2 first = new EventRecord2("open", params("page", "home"));

        // The first event returns true and puts a launch record ahead of itself; the launch record
        // becomes the current session, and both records carry the new session id.
        assertTrue(tracker.handleEvent(first, buffer));
        assertEquals(2, buffer.size());
        EventRecord launch = (EventRecord) buffer.get(0);
        assertSame(first, buffer.get(1));
        assertSame(launch, tracker.getCurrentSession());
        assertNotNull(tracker.sessionId);
        assertEquals(tracker.sessionId, launch.sessionId);
        assertEquals(tracker.sessionId, first.sessionId);

        EventRecord2 second = new EventRecord2("click", params("button", "ok"));
        // A later event returns false, joins the same session and gets a higher sequence number.
        assertFalse(tracker.handleEvent(second, buffer));
        assertEquals(tracker.sessionId, second.sessionId);
        assertTrue(second.sequence > first.sequence);
    }

    @Test
    public void sessionEndsAfterTheGapAndNextEventStartsANewOne() throws Exception {
        SessionTracker tracker = new SessionTracker(config, store);
        ArrayList<DataRecord> buffer = new ArrayList<>();
        BatchTable shown = ActivitySessionTracker.createRecord("MainActivity", "", 1_000_000L, null);
        // The activity was shown at 1 000 000 ms and finished 5 000 ms later; handling its record
        // opens a session, and after that the tracker is not running.
        BatchTable left = ActivitySessionTracker.finishRecord(shown, 1_005_000L);
        assertTrue(tracker.handleEvent(left, buffer));
        String firstSession = tracker.sessionId;
        assertFalse(tracker.isRunning());

        long gap = store.getSessionInterval();
        EventRecord2 withinGap = new EventRecord2("click", params("button", "ok"));
        // Exactly one interval after the finish still counts as inside the session: with an
        // interval of 30 000 ms, an event at 1 035 000 joins and one at 1 035 001 does not.
        withinGap.timestamp = 1_005_000L + gap;
        assertFalse(tracker.handleEvent(withinGap, buffer));
        assertEquals(firstSession, withinGap.sessionId);

        SessionTracker.PauseEvent pastGap = SessionTracker.getPauseEvent();
        pastGap.timestamp = 1_005_000L + gap + 1;
        // One millisecond past the interval, the pause event starts a new session with a new id.
        assertTrue(tracker.handleEvent(pastGap, buffer));
        assertNotEquals(firstSession, tracker.sessionId);
    }

    @Test
    public void batchPacksEventsAndItsStoredBlobReadsBack() throws Exception {
        JSONArray events = new JSONArray().put(new EventRecord2("open", params("page", "home")).buildJson());
        EventBatch batch = new EventBatch();
        // Only the id 42 and the events array are set; the other parts are null.
        batch.populate(42L, null, null, null, null, null, events, null);

        JSONObject packed = batch.buildJson();
        assertEquals(events.toString(), packed.optJSONArray("").toString());

        // The blob that fillValues stores must decompress back to exactly the packed JSON text.
        ContentValues values = batch.fillValues(null);
        batch.blob = values.getAsByteArray("");
        assertEquals(packed.toString(), batch.decompressBlob());
    }

    @Test
    public void registerFailureBacksOffThroughTheShortDelays() {
        RegisterTask task = new RegisterTask(app, config, new SessionTracker(config, store));
        // The register address is hidden: the request fails and the task steps through its retry delays.
        assertEquals(10_000L, task.getNextDelay());
        // The first two failures wait 10 s each and the third waits 20 s, while the interval type
        // stays 0.
        assertEquals(10_000L, task.getNextDelay());
        assertEquals(20_000L, task.getNextDelay());
        assertEquals(0, config.getIntervalType());
    }

    @Test
    public void headerFillersPutTheTimeZoneAndKeepOneUuid() throws Exception {
        // UTC+8 gives an offset of 8 × 3 600 × 1 000 = 28 800 000 ms.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
        JSONObject header = new JSONObject();
        assertTrue(new LocaleTimeFiller(app).fill(header));
        // every key of the header is hidden, so the last value put stands: the zone's offset
        assertEquals(8 * 3600 * 1000, header.getInt(""));

        UuidItem uuidItem = new UuidItem(app);
        assertTrue(uuidItem.fill(header));
        String uuid = header.getString("");
        assertTrue(AppConfig.isValidUuid(uuid));
        // A second fill keeps the same UUID instead of drawing a new one.
        assertTrue(uuidItem.fill(header));
        assertEquals(uuid, header.getString(""));
    }
}
