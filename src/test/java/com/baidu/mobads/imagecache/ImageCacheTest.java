/*
 * Runs ImageCache against a local HttpServer that serves an 8×8 red PNG and counts requests. A
 * first preload and display fetch the image, and the test polls the main looper until the view
 * shows it. A second display shows it at once, and preload reports nothing new, with only one
 * request seen. The native graphics mode lets Robolectric really encode and decode the PNG.
 */
package com.baidu.mobads.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest {

    /**
     * Returns null while the view has no drawable; a shown image is expected to be a
     * BitmapDrawable.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void downloadedImageIsShownAndASecondRequestIsServedFromMemory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK facade is given the application context before the cache is used.
        XAdSDKFoundationFacade.getInstance().setApplicationContext(app);
        // A real PNG is encoded, so the cache decodes actual image bytes rather than an empty
        // response.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
            // preload returns true here, when the image is not yet cached.
            assertTrue(ImageCache.getInstance().preload(url));

            ImageView first = new ImageView(app);
            // 100×100 layout params give the view a size the cache can use.
            first.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
            ImageCache.getInstance().display(first, url);
            // Polls up to 100 × 50 ms = 5 s, idling the main looper so the display posted after
            // the download can run.
            for (int i = 0; i < 100 && shown(first) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(shown(first));

            ImageView second = new ImageView(app);
            second.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
            ImageCache.getInstance().display(second, url);
            // Checked right after display with no waiting, so the image must be served from memory
            // at once.
            assertNotNull(shown(second));
            // preload now returns false because the image is already cached.
            assertFalse(ImageCache.getInstance().preload(url));
            // Both displays and both preloads together made just one network request.
            assertEquals(1, requests.get());
        } finally {
            server.stop(0);
        }
    }
}
