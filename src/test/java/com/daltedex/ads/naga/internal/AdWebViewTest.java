/*
 * Checks that a landing-page WebView posts its open event and its accumulated foreground time to
 * the ad's tracking address when it is destroyed. A local HTTP server acts as the tracking
 * endpoint and captures the request body. The test drives the page through open, resume, three
 * seconds of simulated main-looper time and pause, then destroys it and parses the captured JSON.
 * The latch links the server's handler thread to the test thread, so the assertions run only after
 * the report has arrived.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.daltedex.ads.naga.NagaAdSlot;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

    @Test
    public void theLandingPageReportsItsOpenTimeOnDestroy() throws Exception {
        // A one-element array lets the handler lambda hand the body back, since a lambda can
        // capture only effectively final locals.
        final String[] received = new String[1];
        final CountDownLatch reported = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // tracking URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[256];
                // Keeps reading until read returns -1 at the end of the request body.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            received[0] = body.toString("UTF-8");
            // A length of -1 sends the 200 status with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
            // Counted down only after received[0] is set, so the waiting test thread always sees
            // the body.
            reported.countDown();
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdData ad = new AdData();
            ad.adId = 7;
            // The tracking key serves as the report URL, so the report reaches this local server.
            ad.trackingKey = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
            ad.config.slot = new NagaAdSlot("slot-1");
            AdWebView page = new AdWebView(activity, ad, null);
            page.setOriginalUrl("http://127.0.0.1/landing");
            page.reportOpen();
            page.resumeTiming();
            // idleFor moves the paused main looper's clock forward 3 s, which is the 3000 ms of
            // active time the test expects between resume and pause.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            page.pauseTiming();
            // Runs any tasks that pauseTiming posted before destroy is called.
            shadowOf(Looper.getMainLooper()).idle();

            page.destroy();

            // Waits up to 10 s, because the report is sent off the test thread.
            assertTrue(reported.await(10, TimeUnit.SECONDS));
            JSONObject report = new JSONObject(received[0]);
            assertEquals("slot-1", report.getString("slot"));
            JSONArray events = report.getJSONArray("events");
            assertEquals("OPEN", events.getJSONObject(0).getString("type"));
            assertEquals("http://127.0.0.1/landing", events.getJSONObject(0).getString("url"));
            // Stays -1 if no ACTIVE_TIME event is found, which makes the 3000 check fail.
            long activeTime = -1;
            for (int i = 0; i < events.length(); i++) {
                if ("ACTIVE_TIME".equals(events.getJSONObject(i).getString("type"))) {
                    activeTime = events.getJSONObject(i).getLong("time");
                }
            }
            assertEquals(3000, activeTime);
        } finally {
            server.stop(0);
        }
    }
}
