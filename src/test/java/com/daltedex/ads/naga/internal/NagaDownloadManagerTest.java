/*
 * Drives the download manager end to end against a local HTTP server that serves a 30000-byte APK.
 * A listener registered for the URL records state changes, and a DownloadInstaller subclass
 * captures the result. After starting the download, the test polls and drains the main looper
 * until a result arrives. It then checks the listener sequence, the move-failed result, that no
 * file remains, that the manager's task map is empty and that no activity was started.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.daltedex.ads.naga.AppDownloadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NagaDownloadManagerTest {

    /**
     * Turns each state callback into a short string, so the order of events can be checked by
     * index.
     */
    private static final class Listener implements AppDownloadListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onIdle() {
            events.add("idle");
        }

        @Override
        public void onDownloadActive(long current, long total, String fileName) {
            events.add("active " + current + "/" + total);
        }

        @Override
        public void onDownloadPaused(long current, long total, String fileName) {
            events.add("paused");
        }

        @Override
        public void onDownloadFailed(long current, long total, String fileName) {
            events.add("failed");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName) {
            events.add("finished " + totalBytes);
        }

        @Override
        public void onInstalled(String fileName, String packageName) {
            events.add("installed");
        }
    }

    @Test
    public void advertisedApkDownloadsToItsFileAndStopsBeforeTheInstallAtTheHiddenTempSuffix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] apk = new byte[30000];
        for (int i = 0; i < apk.length; i++) {
            // i*7 cut down to a byte gives a varied byte pattern.
            apk[i] = (byte) (i * 7);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            DownloadInfo info = new DownloadInfo();
            info.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.apk";
            info.fileName = "ad.apk";
            info.mimeType = "application/vnd.android.package-archive";
            info.authority = "com.ju.cai.calendar.cn.download.files";
            NagaDownloadManager manager = NagaDownloadManager.getInstance(app);
            Listener listener = new Listener();
            // The listener is keyed by the download URL together with an ad id.
            manager.addListener(info.downloadUrl, "ad-1", listener);
            List<DownloadResult> results = new ArrayList<>();
            // The override only records the outcome and never calls super, so the base class's
            // handling of the result does not run.
            manager.addCallback(info.downloadUrl, new DownloadInstaller(app) {
                @Override
                public void onDownloadResult(String key, DownloadInfo result, DownloadResult outcome) {
                    results.add(outcome);
                }
            });

            manager.startDownload(info, (DownloadEventHandler) null, null);
            // Waits at most 10 s; each round sleeps 20 ms and drains the main looper, where
            // callbacks may be posted.
            long end = System.currentTimeMillis() + 10000;
            while (results.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // queued (idle), then the whole file over 127.0.0.1 into the temp file
            assertEquals("idle", listener.events.get(0));
            // One active event at full length: 30000 of 30000.
            assertEquals("active 30000/30000", listener.events.get(1));
            // the temp suffix is a hidden literal: the temp file has the final file's name, so the move deletes
            // the finished download and the install step is not reached
            assertEquals(1, results.size());
            // The single result is unsuccessful, and its reason is checked next.
            assertFalse(results.get(0).success);
            assertEquals(DownloadResult.Reason.MOVE_FAILED, results.get(0).reason);
            assertEquals("failed", listener.events.get(2));
            // No file remains under the final name ad.apk.
            assertFalse(manager.getDownloadFile("ad.apk").exists());
            // The manager's task map is left empty once the download has ended.
            assertTrue(manager.tasks2.isEmpty());
            // No activity was started, so no install screen was launched.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }
}
