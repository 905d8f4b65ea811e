/*
 * Builds stateless envelopes with the Robolectric application as context, checking both the merged
 * content and the file written under the app's files directory.
 */
package com.umeng.commonsdk.stateless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A stateless envelope: the base header, the body merged into it, the envelope saved for sending.
 */
@RunWith(RobolectricTestRunner.class)
public class UMSLEnvelopeBuildTest {

    @Test
    public void envelopeMergesTheBodyAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UMSLEnvelopeBuild build = new UMSLEnvelopeBuild();
        JSONObject header = build.buildSLBaseHeader(context);
        assertNotNull(header);

        JSONObject body = new JSONObject().put("event", "open");
        // The body is merged into the header, so the returned envelope carries the body's "event"
        // key at its top level.
        JSONObject envelope = build.buildSLEnvelope(context, header, body, "analytics");

        assertEquals("open", envelope.getString("event"));
        // The count of 1 holds only if no other envelope was saved into files/stateless earlier in
        // the same test.
        String[] saved = new File(context.getFilesDir(), "stateless").list();
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }

    @Test
    public void missingBodyIsRefused() {
        // A null body does not throw. A JSON result comes back, and the test checks only that its
        // text contains "110", not which key holds it.
        JSONObject result = new UMSLEnvelopeBuild().buildSLEnvelope(RuntimeEnvironment.getApplication(),
                new JSONObject(), null, "analytics");

        assertTrue(result.toString().contains("110"));
    }
}
