/*
 * Runs a download task against a local HTTP server that serves a fixed 20000-byte payload and
 * records the Range header of each request. The first run fetches the whole file into the target.
 * After main-looper tasks are drained, it has reported one progress event and completion through
 * the observer. The second run starts from a partly written target and checks the lengths the task
 * records before its ranged request. The server's recorded headers show that neither request
 * carried a Range.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Records each callback as a string so the test can compare the whole sequence, and keeps the
     * completed file for a byte comparison.
     */
    private static final class Observer implements DownloadTask.DownloadObserver {
        final List<String> events = new ArrayList<>();
        File file;

        @Override
        public void updateProgress(String key, long transferred, long length) {
            events.add("progress " + transferred + "/" + length);
        }

        @Override
        public void onDownloadResumed(String key, long length, long downloaded) {
            events.add("resumed");
        }

        @Override
        public void onDownloadComplete(String key, File file, long length) {
            this.file = file;
            events.add("complete " + key + " " + length);
        }

        @Override
        public void onDownloadError(String key, Exception error, long length, long downloaded) {
            events.add("error");
        }
    }

    @Test
    public void apkDownloadsFromItsUrlAndItsResumeStopsAtTheHiddenRangeHeader() throws Exception {
        // The pattern (i mod 256) lets the content check catch bytes that are missing or out of
        // place.
        byte[] apk = new byte[20000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> ranges = new ArrayList<>();
        server.createContext("/app.apk", exchange -> {
            // String.valueOf turns a missing header into the text "null", which the last assertion
            // compares against.
            ranges.add(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
            // Always replies 200 with the full body, whatever range was asked for.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
            File target = new File(folder.getRoot(), "app.apk.tmp");
            Observer observer = new Observer();
            DownloadTask task = new DownloadTask(url, target, "key-1");
            task.callback = observer;
            task.run();
            // Callbacks may be posted to the main looper, so it is drained before the events are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            // One progress event at full length: 20000 of 20000.
            assertEquals(Arrays.asList("progress 20000/20000", "complete key-1 20000"), observer.events);
            assertArrayEquals(apk, Files.readAllBytes(observer.file.toPath()));

            // an interrupted download keeps its first part; the resume asks for the length, then
            // its Range header, whose name is a hidden literal, is refused before the request
            Files.write(target.toPath(), Arrays.copyOf(apk, 5000));
            DownloadTask resume = new DownloadTask(url, target, "key-1");
            resume.callback = new Observer();
            try {
                resume.run();
                fail();
            } catch (IllegalArgumentException expected) {
                // the header has no name
            }
            // The resume task got the total from the server (20000) and its starting point from
            // the 5000 bytes already in the file.
            assertEquals(20000, resume.totalLength);
            assertEquals(5000, resume.downloadedLength);
            // Two requests reached the server, and neither had a Range header.
            assertEquals(Arrays.asList("null", "null"), ranges);
        } finally {
            server.stop(0);
        }
    }
}
