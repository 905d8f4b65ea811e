package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.daltedex.business.bbase;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// A plain Application and a new process's state: the tracker's preference keys are all one hidden name, so on a
// later start a stored number and text clash (a hidden-literal stop); the first start runs as here
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageTimeTrackerTest {

    private static void clear(Class<?> type) throws Exception {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void sessionEndsAfterItsTimeoutAndThePageTimeIsKeptTillThen() throws Exception {
        bbase.init(RuntimeEnvironment.getApplication(), new bbase.Config("com.ju.cai.calendar.cn", "test"));
        clear(PrefsHelper.class);
        clear(PageTimeTracker.class);
        PageTimeTracker.init();
        Field instance = PageTimeTracker.class.getDeclaredField("instance");
        instance.setAccessible(true);
        PageTimeTracker tracker = (PageTimeTracker) instance.get(null);

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        String session = tracker.getSessionId();
        assertFalse(session.isEmpty());

        SystemClock.sleep(5000);
        page.pause().stop();
        // the page's time is kept under a hidden key (the empty name) until the session ends
        long kept = PrefsHelper.getInstance().getLong("", 0L);
        assertTrue(kept >= 5000L && kept < 6000L);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PageTimeTracker.getSessionTimeout() - 1000));
        assertEquals(session, tracker.getSessionId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(tracker.getSessionId().isEmpty());
        assertEquals(0L, PrefsHelper.getInstance().getLong("", 0L));
    }
}
