/*
 * Checks AdNetworkManager's download against a callback whose getCachedFile returns an existing
 * five-byte file. Nothing is called synchronously. After the main looper is idled, the callback
 * sees one onProgress of 5/5 and then onSuccess carrying that same File, with onFileReady and
 * onFailure never called.
 */
package com.bytedance.sdk.openadsdk.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.monitor.DataResult;
import app.monitor.ResourceLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad SDK's file download (offline packs): a file the caller already holds is handed back on the main thread
 * without a request, with its full length as progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {

    @Test
    public void heldFileIsHandedBackWithoutRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final File held = new File(context.getCacheDir(), "pack.zip");
        // Five bytes make the expected progress 5/5, since both processed and length equal the
        // file's length.
        Files.write(held.toPath(), new byte[]{1, 2, 3, 4, 5});
        final List<String> calls = new ArrayList<>();
        // A one-element array lets the anonymous callback store the delivered file, because
        // captured locals must be effectively final.
        final File[] delivered = new File[1];
        AdNetworkManager.getInstance(context).download("http://127.0.0.1:1/pack.zip", new ResourceLoader.LoadCallback() {
            @Override
            public File getCachedFile(String key) {
                return held;
            }

            @Override
            public File getTargetFile(String key) {
                return null;
            }

            @Override
            public void onFileReady(String key, File file) {
                calls.add("ready");
            }

            @Override
            public void onProgress(long processed, long length) {
                calls.add("progress " + processed + "/" + length);
            }

            @Override
            public void onSuccess(DataResult<File> result) {
                calls.add("success");
                delivered[0] = result.result;
            }

            @Override
            public void onFailure(DataResult<File> result) {
                calls.add("failure");
            }
        });
        // Empty right after download returns, so the callbacks are posted to the main looper
        // rather than run on the calling thread.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress 5/5", "success"), calls);
        // assertSame requires the very File object from getCachedFile, not another object for the
        // same path.
        assertSame(held, delivered[0]);
    }
}
