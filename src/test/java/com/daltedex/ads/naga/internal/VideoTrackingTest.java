/*
 * Checks that VideoView fires each tracker once. A local HttpServer records the request paths,
 * buffer progress past a quarter and half of the duration plus a completion are fed to the view,
 * and the sorted hits must be exactly one per tracker. The first-quartile list is also expected to
 * be empty afterwards.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTrackingTest {

    @Test
    public void quartileAndCompleteTrackersAreCalledOnce() throws Exception {
        NagaAds.appContext = RuntimeEnvironment.getApplication();
        List<String> hits = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, read back through getAddress when the tracker
        // URLs are built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            // Length -1 sends the 200 with no body; close then ends the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AdExtras video = new AdExtras();
            video.url = base + "/video.mp4";
            video.duration = 100;
            // Mutable lists, since the test expects the view to empty the fired list.
            video.firstQuartileUrls = new ArrayList<>(Collections.singletonList(base + "/q1"));
            video.midpointUrls = new ArrayList<>(Collections.singletonList(base + "/mid"));
            video.completeUrls = new ArrayList<>(Collections.singletonList(base + "/done"));
            AdInfo ad = new AdInfo("ad");
            ad.session = new AdRequestInfo();
            VideoView view = new VideoView(RuntimeEnvironment.getApplication()).setAdInfo(ad).setVideoInfo(video).resolveVideoUrl();
            assertNotNull(view.getController());

            // Both 30 and 35 lie past a quarter of 100, so the second call checks the tracker is
            // not sent again; 60 lies past the half.
            view.onBufferUpdate(30, 100);
            view.onBufferUpdate(35, 100);
            view.onBufferUpdate(60, 100);
            view.onVideoComplete();
            // Trackers are sent in the background: poll until three hits arrive, then wait 100 ms
            // more so an unwanted extra hit would still show up.
            for (int i = 0; i < 100 && hits.size() < 3; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
            // Sorting removes any dependence on the order in which the requests finished.
            Collections.sort(hits);
            assertEquals(List.of("/done", "/mid", "/q1"), hits);
            assertTrue(video.firstQuartileUrls.isEmpty());

            // the event report goes to the log server, whose address is hidden: the report is dropped
            AdReporter2.getInstance().reportShow(ad);
        } finally {
            // stop(0) shuts the server down at once, even after a failed assertion.
            server.stop(0);
        }
    }
}
