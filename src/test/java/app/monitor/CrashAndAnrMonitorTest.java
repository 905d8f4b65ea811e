package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.Application;

import com.bytedance.tea.crash.c;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashAndAnrMonitorTest.ShadowAnrActivityManager.class)
public class CrashAndAnrMonitorTest {

    /** The system's list of processes in error, which Robolectric leaves empty, set by the test. */
    @Implements(ActivityManager.class)
    public static class ShadowAnrActivityManager extends ShadowActivityManager {
        static List<ActivityManager.ProcessErrorStateInfo> errors;

        @Implementation
        protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
            return errors;
        }
    }

    private static class RecordingCrashListener implements CrashListener {
        final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        final List<String> reports = new CopyOnWriteArrayList<>();

        @Override
        public boolean onUncaught(Throwable e, Thread t) {
            uncaught.add(e);
            return true;
        }

        @Override
        public void onReport(c type, String message, Thread thread) {
            reports.add(type.a() + ":" + message);
        }
    }

    private static void crashOnWorker() throws InterruptedException {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        }, "worker");
        worker.start();
        worker.join();
    }

    private static File[] storedReports(Application app) {
        File[] files = CrashUploader.reportDir(app).listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Configures the crash SDK for this run as the app does on a device, with the device id (Robolectric's
     * device has no Android id; without one the reports read the hidden device-id prefs slot, see README).
     */
    @Before
    public void configureForThisRun() {
        AppContext.init(RuntimeEnvironment.getApplication(), new CrashConfig("test").setDeviceId("device-1"));
    }

    @Test
    public void uncaughtCrashOnWorkerIsReportedOnceIn20sAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The start-up (App.onCreate) ran SdkInitializer.init; the crash callback is this run's uploader
        CrashHandlerRegistry.getInstance().setCallback(new CrashUploader(app));
        RecordingCrashListener listener = new RecordingCrashListener();
        SdkInitializer.setCrashListener(listener);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));

        crashOnWorker();
        assertEquals(1, listener.uncaught.size());
        assertEquals("worker failed", listener.uncaught.get(0).getMessage());
        assertTrue(StackTraces.toDebugString(listener.uncaught.get(0)).contains("crashOnWorker"));
        File[] stored = storedReports(app);
        assertEquals(1, stored.length);
        JSONObject request = new JSONObject(FileUtil2.readFile(stored[0].getAbsolutePath()));
        assertEquals("java", request.getString("type"));
        assertEquals(app.getPackageName(), request.getString("package"));
        assertEquals("java", request.getJSONObject("body").getString("crash_type"));

        // The same crash again within 20 s is dropped; after 20 s it is reported again
        crashOnWorker();
        assertEquals(1, listener.uncaught.size());
        assertEquals(1, storedReports(app).length);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        crashOnWorker();
        assertEquals(2, listener.uncaught.size());
    }

    @Test
    public void anrIsReportedWithTheMainStackAndTheSystemsAnrState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecordingCrashListener listener = new RecordingCrashListener();
        SdkInitializer.setCrashListener(listener);
        // The monitor's prefs name and key are hidden, so they share one slot with the launch counter, which
        // the start-up just set to an int and then a long through the background writer: wait for the long
        String hidden = StringDecoder.decode("");
        for (int i = 0; i < 100 && !(app.getSharedPreferences(hidden, 0).getAll().get(hidden) instanceof Long); i++) {
            Thread.sleep(20);
        }
        CrashMonitor monitor = new CrashMonitor(app);

        // No process in error: no ANR, nothing reported
        ShadowAnrActivityManager.errors = null;
        assertFalse(monitor.report(100, null, 1));

        ActivityManager.ProcessErrorStateInfo anr = new ActivityManager.ProcessErrorStateInfo();
        anr.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        anr.pid = android.os.Process.myPid();
        anr.shortMsg = "ANR in " + app.getPackageName();
        anr.longMsg = "Input dispatching timed out";
        ShadowAnrActivityManager.errors = Collections.singletonList(anr);

        JSONObject mainStack = StackReporter.buildMainThreadStack(true);
        assertTrue(mainStack.toString().contains("anrIsReportedWithTheMainStackAndTheSystemsAnrState"));
        try {
            assertTrue(monitor.report(100, null, 1));
        } finally {
            ShadowAnrActivityManager.errors = null;
        }
        assertFalse(listener.reports.isEmpty());
        assertTrue(listener.reports.get(0).startsWith("anr:ANR in " + app.getPackageName()));
        assertTrue(listener.reports.get(0).contains("Input dispatching timed out"));
    }
}
