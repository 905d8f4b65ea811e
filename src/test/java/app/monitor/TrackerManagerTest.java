package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.daltedex.business.bbase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackerManagerTest {

    @After
    public void clearTrackerState() throws Exception {
        for (Class<?> type : new Class<?>[]{AppState.class, ActivityTracker.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * init hands AppState the tracker's config (events to bbase's usage recorder, the reporter's clock), leaves the
     * debug overlay out of a release build, and then stops at Logger, whose system-property key is a hidden literal.
     */
    @Test
    public void initGivesAppStateTheTrackerConfigThenStopsAtLogger() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            TrackerManager.getInstance().init(app);
            fail("Logger loaded");
        } catch (ExceptionInInitializerError | NoClassDefFoundError stop) {
            // Logger cannot load: its system-property key is hidden
        }
        assertTrue(AppState.isInitialized());
        assertFalse(AppState.getInstance().isStarted());

        List<String> events = new ArrayList<>();
        bbase.ccq().ccc((name, type, data) -> events.add(name + "/" + type + "/" + data));
        long before = System.currentTimeMillis();
        TrackConfig config = AppState.getConfig();
        config.onEvent("page_show", "page", Collections.singletonMap("page", "Me"));
        assertEquals(Collections.singletonList("page_show/page/{page=Me}"), events);
        assertTrue(config.getServerTime() >= before);
        assertEquals("", config.getSessionId());
    }
}
