/*
 * Runs tasks built through DownloadDao2 against a local HTTP server and watches the listener's
 * callbacks. A started task reports prepare, then error 1018, keeps status -1 and sends no
 * request. Resuming reruns the task, clearing removes its stored info, and CleanupTask reruns it
 * once storage stats show room. Each task's Recorder appends callback names to a synchronized
 * list. awaitEvent alternately idles the main looper and polls that list, so callbacks posted to
 * the main thread get delivered while background work has time to finish.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The download engine as the app starts it (App.onCreate → DownloadDao2.initWithConfig): a task built through
 * DownloadDao2 is scheduled, prepared and run by DownloadTaskRunner; the request it builds carries the Range
 * header, whose name is a hidden literal, so the run stops there and the task fails before any byte is fetched.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Paths the server received. It stays empty when a task fails before sending its request.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Callback names in arrival order. The list is synchronized since the Recorder and the test
     * can touch it from different threads.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.bin", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Answers 200 with no body; -1 tells HttpServer there is no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void startedDownloadIsPreparedThenFailsAtTheHiddenRangeHeader() throws Exception {
        DownloadTaskInfo task = newTask();
        // startDownload returns the id used later to look the task up in DownloadDao2.
        int id = task.startDownload();

        awaitEvent("error");
        assertTrue(events.toString(), events.contains("prepare"));
        // Error events carry the DownloadException's code, in the form built by
        // Recorder.onErrorOccurred.
        assertTrue(events.toString(), events.contains("error 1018"));
        DownloadInfo info = DownloadDao2.getInstance(context).getTaskInfo(id);
        assertNotNull(info);
        assertEquals(-1, info.getStatusCode());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void resumingAFailedTaskRunsItAgain() throws Exception {
        int id = newTask().startDownload();
        awaitEvent("error");
        // Clearing leaves only the resumed run's events, so the prepare check below cannot match
        // the first run's.
        events.clear();

        DownloadDao2.getInstance(context).resumeTask(id);

        awaitEvent("error");
        assertTrue(events.toString(), events.contains("prepare"));
    }

    @Test
    public void clearingATaskRemovesItFromTheStore() throws Exception {
        int id = newTask().startDownload();
        awaitEvent("error");

        DownloadDao2.getInstance(context).clearTaskData(id);

        // Polls up to 100 × 50 ms = 5 s for the stored info to disappear before the final assert.
        for (int i = 0; i < 100 && DownloadDao2.getInstance(context).getTaskInfo(id) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(DownloadDao2.getInstance(context).getTaskInfo(id));
    }

    /** The cleanup (CleanupTask) resumes the task it was given once it finds room on the storage for it. */
    @Test
    public void cleanupResumesTheTaskWhenThereIsRoom() throws Exception {
        DownloadTaskInfo task = newTask();
        task.startDownload();
        awaitEvent("error");
        events.clear();
        // Registers 100 blocks total, 100 free and 100 available for the external storage
        // directory, which CleanupTask takes as room for the task.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100);

        new CleanupTask().runCleanup(task.getDownloadInfo());

        awaitEvent("error");
        // a second run: prepare or start (a rerun does not always report prepare again), then its error
        assertTrue(events.toString(), events.contains("prepare") || events.contains("start"));
    }

    private DownloadTaskInfo newTask() {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        // A queued task for the local /file.bin URL, passed as the task description, saved under
        // the app's files dir, with a new Recorder.
        return DownloadDao2.createTaskBuilder(context)
                .setTaskDescription(url)
                .setTaskPath(context.getFilesDir().getPath())
                .setTaskName("file.bin")
                .addQueuedTask(new Recorder());
    }

    private void awaitEvent(String prefix) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s, before failing with the events seen so far.
        for (int i = 0; i < 100; i++) {
            // Runs callbacks posted to the main looper before each check, so events delivered
            // there appear in the list.
            ShadowLooper.idleMainLooper();
            // Iterating a synchronizedList needs manual locking on the list. Without it, a
            // concurrent add could throw ConcurrentModificationException.
            synchronized (events) {
                for (String event : events) {
                    if (event.startsWith(prefix)) {
                        return;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + prefix + " in " + events);
    }

    /**
     * Maps each TaskListener2 callback to a short event name. The error event appends the
     * exception's code, or nothing when the exception is null.
     */
    private class Recorder implements TaskListener2 {
        public void onPrepare(DownloadInfo info) { events.add("prepare"); }
        public void onStart(DownloadInfo info) { events.add("start"); }
        public void onStart(DownloadInfo info, DownloadException e) { events.add("start"); }
        public void onPaused(DownloadInfo info) { events.add("paused"); }
        public void onCompleted(DownloadInfo info) { events.add("completed"); }
        public void onRetry(DownloadInfo info) { events.add("retry"); }
        public void onRetryFailed(DownloadInfo info, DownloadException e) { events.add("retry failed"); }
        public void onProgress(DownloadInfo info) { events.add("progress"); }
        public void onErrorOccurred(DownloadInfo info, DownloadException e) { events.add("error " + (e == null ? "" : e.getErrorCode())); }
        public void onCancel(DownloadInfo info) { events.add("cancel"); }
        public void onResume(DownloadInfo info) { events.add("resume"); }
    }
}
