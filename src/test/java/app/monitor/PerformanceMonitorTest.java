/*
 * Covers LooperWatcher's lag detection on the main looper, WatchdogMonitor's report of a previous
 * run at startup, and MonitorManager2's launch, foreground and background events. Recording
 * listeners gather event names and params, or lag types and costs, in copy-on-write lists because
 * reports may come from sampling threads. Time moves through ShadowSystemClock. The lag test also
 * sleeps for real, because the sampler runs in real time.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Printer;

import com.colibrow.daltedex.monitorcompat2.backgroundmonitor.BackgroundStatMonitor;
import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PerformanceMonitorTest {

    /** The app's monitor listener: its prefix list marks this package's frames as the app's own. */
    private static class RecordingListener implements MonitorListener {
        /**
         * names and events grow together, so the same index in both lists belongs to one event.
         */
        final List<String> names = new CopyOnWriteArrayList<>();
        final List<Map> events = new CopyOnWriteArrayList<>();

        @Override
        public void onEvent(String eventName, Map params) {
            names.add(eventName);
            events.add(params);
        }

        @Override
        public List<String> getEventNames() {
            // The single prefix returned here is what the monitor treats as the start of the app's
            // own frames.
            return Collections.singletonList("app.monitor");
        }
    }

    private static class RecordingLagListener implements LagListener {
        final List<LooperMonitor.LAG_TYPE> types = new CopyOnWriteArrayList<>();
        final List<Double> costs = new CopyOnWriteArrayList<>();
        /**
         * Released by the first API lag, so the test can wait for it instead of sleeping for a
         * fixed time.
         */
        final CountDownLatch apiLag = new CountDownLatch(1);

        @Override
        public LooperMonitor.METHOD_TYPE classifyMethod(StackTraceElement ste) {
            // Frames from this package count as in-app code, and everything else counts as system
            // code.
            return ste.getClassName().startsWith("app.monitor.") ? LooperMonitor.METHOD_TYPE.INAPP
                    : LooperMonitor.METHOD_TYPE.SYSTEM;
        }

        @Override
        public void onLagDetected(long time, LooperMonitor.LAG_TYPE lagType, StackTraceElement[] stack, double cost) {
            types.add(lagType);
            costs.add(cost);
            if (lagType == LooperMonitor.LAG_TYPE.API) {
                apiLag.countDown();
            }
        }

        @Override public void onDispatchStart(long time) { }
        @Override public void onDispatchEnd(long time) { }
        @Override public void onSampleCount(int sampleCount) { }
        @Override public void onLooperMessage(int id, String message) { }
    }

    /** Busy for 1.2 s: in real time, for the sampling thread, and on Robolectric's clock, which the monitor reads. */
    private static void slowTask() {
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(1200));
    }

    private static void dispatch(Printer printer, Runnable message) {
        // These lines copy the prefixes Looper.loop() prints before and after each message, which
        // is how the watcher tells a dispatch's start from its end.
        printer.println(">>>>> Dispatching to main: " + message);
        message.run();
        printer.println("<<<<< Finished to main: " + message);
    }

    @Test
    public void mainThreadTaskOverTheThresholdIsReportedAsLag() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RecordingLagListener lagListener = new RecordingLagListener();
        LooperWatcher watcher = new LooperWatcher(context, LooperMonitor.newConfig(), new RecordingListener(),
                lagListener, false);
        watcher.start();

        // Android's Looper.loop() tells the installed printer of each dispatch; Robolectric's looper
        // doesn't, so the test does it around a quick message and a slow one, on the main thread
        Printer printer = ReflectionHelpers.getField(Looper.getMainLooper(), "mLogging");
        assertNotNull(printer);
        // A quick message goes first, so the slow one is measured as its own dispatch.
        dispatch(printer, () -> { });
        dispatch(printer, PerformanceMonitorTest::slowTask);

        // The report may come from another thread, so the test waits on the latch for up to five
        // seconds.
        assertTrue("no API lag reported", lagListener.apiLag.await(5, TimeUnit.SECONDS));
        int api = lagListener.types.indexOf(LooperMonitor.LAG_TYPE.API);
        // The 1.2 s task must report a cost of at least 500 and below 3000, and it must not count
        // as a freeze.
        assertTrue(lagListener.costs.get(api) >= 500);
        assertTrue(lagListener.costs.get(api) < 3000);
        assertFalse(lagListener.types.contains(LooperMonitor.LAG_TYPE.FREEZE));
    }

    @Test
    public void watchdogReportsThePreviousRunOnTheNextStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordingListener listener = new RecordingListener();
        LaunchCounter launchCounter = new LaunchCounter(app, listener);
        Thread.sleep(500); // the launch counter's writes go through the background prefs writer

        // A run that died a minute ago left its last sign of life (the prefs name and keys are hidden,
        // so all the watchdog's values share one slot)
        String hidden = StringDecoder.decode("");
        // commit() writes synchronously, so the timestamp from one minute ago is stored before
        // init reads it. The same string serves as both the prefs name and the key.
        app.getSharedPreferences(hidden, Context.MODE_PRIVATE).edit()
                .putLong(hidden, System.currentTimeMillis() - 60000).commit();
        // This start is a new process
        ReflectionHelpers.setStaticField(WatchdogMonitor.class, "started", false);
        // Once started is reset, init runs its startup check again, as if in a new process.
        WatchdogMonitor.init(app, listener, launchCounter);

        // Exactly one event is expected, named by the same string used for the prefs file and key,
        // carrying a single param.
        assertEquals(Collections.singletonList(hidden), listener.names);
        assertEquals(1, listener.events.get(0).size());
    }

    @Test
    public void monitorHubReportsLaunchesForegroundStaysAndBackgroundTime() {
        Application app = RuntimeEnvironment.getApplication();
        RecordingListener listener = new RecordingListener();
        MonitorManager2 hub = MonitorManager2.getInstance();
        // screens of earlier tests paused the hub (ActivityTracker2): this start begins in front
        hub.resume();
        hub.init(app, listener);
        // init alone must report StatsTracker's event.
        assertTrue(listener.names.contains(StatsTracker.EVENT_NAME));

        hub.onForeground();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        hub.onBackground();
        // The second onBackground must not add another stay; the lastIndexOf check below proves
        // that only one was recorded.
        hub.onBackground();
        int stay = listener.names.indexOf(AppStateMonitor.EVENT_NAME);
        // The four seconds advanced between onForeground and onBackground are reported as the
        // string "4000".
        assertEquals("4000", listener.events.get(stay).get("foreground_time"));
        assertEquals(stay, listener.names.lastIndexOf(AppStateMonitor.EVENT_NAME));

        hub.resume();
        // A resume while already resumed must report no background time.
        assertFalse(listener.names.contains(BackgroundStatMonitor.EVENT_NAME));
        hub.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        hub.resume();
        Map away = listener.events.get(listener.names.indexOf(BackgroundStatMonitor.EVENT_NAME));
        // Two seconds between pause and resume give a duration of "2000".
        assertEquals("2000", away.get("duration"));
    }
}
