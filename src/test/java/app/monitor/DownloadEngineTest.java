package app.monitor;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.OutputStream;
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

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {

    private HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.bin", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().entrySet());
            byte[] body = new byte[4096];
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        final List<String> events = Collections.synchronizedList(new ArrayList<>());
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        DownloadTaskInfo task = DownloadDao2.createTaskBuilder(RuntimeEnvironment.getApplication())
                .setTaskDescription(url).setTaskPath(dir.getPath()).setTaskName("file.bin");
        task.addQueuedTask(new Recorder(events));
        int id = task.startDownload();
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        DownloadInfo info = task.getDownloadInfo();
        System.out.println("id=" + id + " status=" + info.getStatusCode() + " events=" + events + " requests=" + requests
                + " resp=" + info.getResponseText());
    }

    static class Recorder implements TaskListener2 {
        final List<String> events;
        Recorder(List<String> events) { this.events = events; }
        public void onPrepare(DownloadInfo info) { events.add("prepare"); }
        public void onStart(DownloadInfo info) { events.add("start"); }
        public void onStart(DownloadInfo info, DownloadException exception) { events.add("start2"); }
        public void onPaused(DownloadInfo info) { events.add("paused"); }
        public void onCompleted(DownloadInfo info) { events.add("completed"); }
        public void onRetry(DownloadInfo info) { events.add("retry"); }
        public void onRetryFailed(DownloadInfo info, DownloadException e) { events.add("retryFailed " + e); }
        public void onProgress(DownloadInfo info) { events.add("progress"); }
        public void onErrorOccurred(DownloadInfo info, DownloadException e) { events.add("error " + (e == null ? null : e.getErrorCode() + " " + e.getDescription())); }
        public void onCancel(DownloadInfo info) { events.add("cancel"); }
        public void onResume(DownloadInfo info) { events.add("resume"); }
    }
}
