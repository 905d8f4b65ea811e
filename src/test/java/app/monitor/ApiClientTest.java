/*
 * Starts an HttpServer on a free local port whose /api handler reads the whole request body and
 * answers 200 with got followed by that body. It then posts the map day=19 through
 * ApiClient.postJson and waits for the callback. The expected answer shows the map is sent as the
 * JSON text {"day":19}.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ApiClient posts an object as JSON to a server on 127.0.0.1 and hands back the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void postJsonSendsTheObjectAndReturnsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", ex -> {
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] buf = new byte[256];
                // Reads until the end of the request body.
                for (int n; (n = in.read(buf)) > 0; ) {
                    received.write(buf, 0, n);
                }
            }
            byte[] body = ("got " + received.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            // Closing the exchange ends the response.
            ex.close();
        });
        server.start();
        // One-element arrays let the anonymous callback hand its results back to the test thread.
        final String[] answer = new String[1];
        final int[] code = new int[1];
        final CountDownLatch done = new CountDownLatch(1);
        try {
            ApiClient.getInstance().postJson("http://127.0.0.1:" + server.getAddress().getPort() + "/api",
                    Collections.singletonMap("day", 19), null, new ResponseCallback() {
                        @Override
                        public void onResponse(int c, String content) {
                            code[0] = c;
                            answer[0] = content;
                            done.countDown();
                        }

                        @Override
                        public void onError(Exception exception) {
                            // On error the code stays 0, so the first assertion fails while the
                            // exception text is held in answer.
                            answer[0] = exception.toString();
                            done.countDown();
                        }
                    });
            // The await result is ignored: on timeout both values keep their defaults and the
            // assertions fail.
            done.await(10, TimeUnit.SECONDS);
        } finally {
            // Stops the server even if the post throws.
            server.stop(0);
        }
        assertEquals(200, code[0]);
        assertEquals("got {\"day\":19}", answer[0]);
    }
}
