/*
 * Checks when an ExposureTracker hands its exposure report to the analytics trackers registered
 * with bbase. Robolectric's paused main looper is used to move time forward. Each test attaches a
 * 300 by 200 view inside an activity, drives the tracker through start, recordExposure and stop in
 * some order, and counts the props maps the registered tracker receives. Reports arrive only after
 * the looper is idled, so the tests can check the count both before and after the delay.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.daltedex.business.bbase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Runs in a plain Application, so that only the exposure reports reach bbase's usage recorder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExposureTrackerTest {

    /**
     * Collects the props of every named event that reaches the registered tracker; each map counts
     * as one exposure report.
     */
    private final List<Map<String, ?>> reports = new ArrayList<>();
    private View view;

    @Before
    public void setUp() {
        // Only the two-argument trackEvent records anything. The lifecycle hooks and the EventData
        // overload are empty, so events arriving through them are not counted.
        bbase.trackerRegistry.register(new AnalyticsTracker() {
            @Override
            public void init() {
            }

            @Override
            public void onResume(Activity activity) {
            }

            @Override
            public void onPause(Activity activity) {
            }

            @Override
            public void trackEvent(EventData eventData) {
            }

            @Override
            public void trackEvent(String eventName, Map<String, ?> props) {
                reports.add(props);
            }
        });
        // setup() runs the activity through create, start and resume, so the view is attached to a
        // live window before any tracker sees it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(300, 200));
        activity.setContentView(root);
    }

    private static ExposureConfig config() {
        // Every test builds its tracker from this same record, so the cases differ only in the
        // first constructor argument and the order of calls.
        return ReportFactory.createRecord("load", 0, 1, "banner", null, 0);
    }

    /** A shown view's exposure is reported once, a second after it is stopped. */
    @Test
    public void exposureOfShownViewIsReportedAfterStop() {
        ExposureTracker tracker = new ExposureTracker(2, config());
        tracker.attachView(view);
        tracker.start();
        tracker.recordExposure();
        tracker.stop();
        assertTrue(reports.isEmpty());
        // Idling exactly one second releases the delayed report. The empty check just before shows
        // that stop() posts the report rather than sending it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reports.size());
        // A second stop, followed by more than the five-minute timeout, must add nothing, so the
        // count stays at one.
        tracker.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertEquals(1, reports.size());
    }

    /** An exposure left running ends itself after five minutes and is reported then. */
    @Test
    public void exposureLeftRunningIsReportedAtTimeout() {
        ExposureTracker tracker = new ExposureTracker(0, config());
        tracker.attachView(view);
        tracker.start();
        // 299 seconds is one second short of the five-minute timeout, so nothing has been reported
        // yet; the next second crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(299));
        assertTrue(reports.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, reports.size());
    }

    /** A view that never came on screen (its tracker never started) is not reported. */
    @Test
    public void viewNeverShownIsNotReported() {
        ExposureTracker tracker = new ExposureTracker(1, config());
        tracker.attachView(view);
        // stop() without a prior start() must post nothing, even after six minutes have passed.
        tracker.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertTrue(reports.isEmpty());
    }
}
