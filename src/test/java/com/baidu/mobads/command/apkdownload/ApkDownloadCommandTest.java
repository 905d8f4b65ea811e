/*
 * Sends an ad-download click through ApkDownloadCommand against a raw socket server that counts
 * GET /app.apk requests and answers each with 4096 zero bytes. The first click should create a
 * downloader and a notifier, both keyed by the package name. The download fails, and its stored
 * task keeps the URL and the auto-open flag. A second click reuses the same downloader, resumes it
 * and pings the click address, so the server sees three requests in all.
 */
package com.baidu.mobads.command.apkdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.baidu.mobads.command.AdDownloadTask;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.openad.download.AdDownloadManager;
import com.baidu.mobads.openad.download.DownloadNotifier;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadCommandTest {
    /**
     * The package name keys the downloader, the notifier and the stored task, so every lookup uses
     * this one constant.
     */
    private static final String PACKAGE = "com.example.advertised";
    private ServerSocket server;
    /**
     * Incremented on the server thread and read by the test, so it is atomic.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /** Answers each request with a small APK and counts the requests' first lines. */
    @Before
    public void startServer() throws Exception {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // Closing the socket in stopServer makes accept throw. The catch swallows that, and
            // this check then ends the loop.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    // ISO-8859-1 maps each byte to one char, so raw HTTP lines read without
                    // decoding errors.
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Only the request line is checked, so a request for any other path is
                    // answered but not counted.
                    if (in.readLine().startsWith("GET /app.apk ")) {
                        requests.incrementAndGet();
                    }
                    // Reads up to the blank line that ends the headers, so the reply is sent only
                    // after the whole request head has been consumed.
                    while (!in.readLine().isEmpty()) {
                        // headers
                    }
                    OutputStream out = socket.getOutputStream();
                    // Content-Length 4096 matches the body written next and the getAppSize of the
                    // resource. Connection: close makes each request use its own connection.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\n"
                            + "Content-Length: 4096\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(new byte[4096]);
                    out.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // A daemon thread blocked in accept cannot keep the JVM running after the tests end.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** What the plugin hands in for a clicked download ad. */
    private IXAdResource resource(String url) {
        // isAutoOpen returns true, which is checked later on the stored task as autoOpen.
        return new IXAdResource() {
            public String getAdId() { return "ad-1"; }
            public String getQueryKey() { return "qk-1"; }
            public String getTitle() { return "Advertised"; }
            public String getAppName() { return "Advertised app"; }
            public String getAppPackageName() { return PACKAGE; }
            public long getAppSize() { return 4096; }
            // The click-through and origin URLs are the same, so the click ping also hits /app.apk
            // and is counted.
            public String getClickThroughUrl() { return url; }
            public String getOriginClickUrl() { return url; }
            public boolean isPopNotif() { return false; }
            public boolean isAutoOpen() { return true; }
            public boolean isActionOnlyWifi() { return false; }
            public boolean isTooLarge() { return false; }
            public boolean getAPOOpen() { return false; }
            public String getPage() { return null; }
        };
    }

    private static void waitFor(IOAdDownloader downloader, IOAdDownloader.DownloadStatus status) throws InterruptedException {
        // Waits up to 100 × 50 ms = 5 s for the state, then idles the main looper so posted
        // callbacks run before the assert.
        for (int i = 0; i < 100 && downloader.getState() != status; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(status, downloader.getState());
    }

    @Test
    public void clickStartsTheDownloadWithItsNotifierAndAFailedOneIsResumedOnTheNextClick() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/app.apk";
        // The slot supplies only the application context; it has no activity and no product info.
        IXNonLinearAdSlot slot = new IXNonLinearAdSlot() {
            public void triggerLoad() { }
            public void runInBackground() { }
            public Context getApplicationContext() { return app; }
            public android.app.Activity getActivity() { return null; }
            public com.baidu.mobads.interfaces.IXAdProdInfo getProdInfo() { return null; }
        };

        // The first click starts the download; the downloader and notifier are looked up by
        // package right after.
        new ApkDownloadCommand(slot, null, resource(url)).execute();

        IOAdDownloader downloader = AdDownloadManager.getInstance(app).getAdsApkDownloader(PACKAGE);
        assertNotNull(downloader);
        DownloadNotifier notifier = DownloadNotifier.getNotifier(PACKAGE);
        assertNotNull(notifier);
        // the download reaches the server; the external storage state it asks for is a hidden literal, so it stops
        waitFor(downloader, IOAdDownloader.DownloadStatus.ERROR);
        // One request reached the server before the download stopped with ERROR.
        assertEquals(1, requests.get());
        // The task is read back from storage, so these checks see what was persisted, not the
        // in-memory downloader.
        AdDownloadTask stored = AdDownloadTask.load(app, PACKAGE);
        assertEquals(IOAdDownloader.DownloadStatus.ERROR, stored.status);
        assertEquals(url, stored.url);
        assertEquals(true, stored.autoOpen);

        new ApkDownloadCommand(slot, null, resource(url)).execute();
        // The second click reuses the existing downloader instead of creating another.
        assertSame(downloader, AdDownloadManager.getInstance(app).getAdsApkDownloader(PACKAGE));
        // the failed download is resumed and the click's tracking address (here the same) is pinged
        for (int i = 0; i < 100 && requests.get() < 3; i++) {
            Thread.sleep(50);
        }
        // The extra 200 ms lets any further request arrive, so a fourth one would fail the exact
        // count.
        Thread.sleep(200);
        assertEquals(3, requests.get());
    }
}
