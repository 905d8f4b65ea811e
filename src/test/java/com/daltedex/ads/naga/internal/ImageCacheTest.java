/*
 * Covers two layers of image caching. The first test drives a size-bounded disk cache directly:
 * saving, reads that refresh recency, trimming once the total would pass the limit, and reopening
 * the same directory. The second test binds an ImageView to an image URL served by a local HTTP
 * server and polls until a bitmap is shown. It then checks that the cache holds the URL and that a
 * repeat load makes no second request.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.daltedex.ads.naga.NagaAds;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

// real bitmap decoding: ImageLoadTask reads the image type from the decoded bounds
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void diskCacheReturnsStoredBytesAndTrimsPastItsSize() throws Exception {
        File dir = folder.newFolder();
        // With a 250-byte limit, two 100-byte values fit (200 bytes), but a third would make 300,
        // so one value must be evicted.
        DiskCache cache = new DiskCache(dir, 250);
        byte[] first = new byte[100];
        // One nonzero byte sets this value apart from the all-zero ones.
        first[7] = 7;
        assertTrue(cache.save("first", first));
        assertTrue(cache.save("second", new byte[100]));
        assertArrayEquals(first, cache.load("first"));
        // Here loadString gives a path to the stored file, and the test checks that the file
        // exists on disk.
        assertTrue(new File(cache.loadString("first")).isFile());

        // "first" was read last, so the third value pushes "second" out
        assertTrue(cache.save("third", new byte[100]));
        assertTrue(cache.exists("first"));
        assertFalse(cache.exists("second"));
        assertNull(cache.load("second"));

        // a reopened cache finds the stored values
        cache.close();
        DiskCache reopened = new DiskCache(dir, 250);
        assertArrayEquals(first, reopened.load("first"));
        assertTrue(reopened.exists("third"));
    }

    @Test
    public void imageFromItsUrlIsCachedAndShown() throws Exception {
        // Set directly, so code that reads the app context works without a full init.
        NagaAds.appContext = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Creates a real 4x3 PNG that the native decoder can read.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // An array lets the handler lambda count the requests.
        int[] hits = {0};
        server.createContext("/ad.png", exchange -> {
            hits[0]++;
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            ViewLoader loader = NagaUtils.newViewLoader(view.getContext());
            loader.adId = url;
            loader.bindView(view);
            // Loading finishes off the test's thread, so the test polls up to 100 rounds of 50 ms
            // (about 5 s), draining the main looper until the drawable is a bitmap.
            for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(view.getDrawable() instanceof BitmapDrawable);
            // The first load made exactly one network request.
            assertEquals(1, hits[0]);
            assertTrue(NagaUtils.getImageCache("Xl0AUVQ=").contains(url));

            // a second load comes from the cache
            new ImageLoadTask(new AdStyle(loader)).run();
            assertEquals(1, hits[0]);
        } finally {
            server.stop(0);
        }
    }
}
