/*
 * Tests parts of a local caching proxy for media. One test expects building a ProxyServer to throw
 * IllegalArgumentException and restores the default ProxySelector afterwards. The other test
 * caches a 30000-byte video from a local HTTP source through a ranged stream writer into a file
 * and checks completion, content, progress and MIME type. It then parses a Range request from raw
 * bytes and expects writing the ranged reply to a socket to throw IOException.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProxyServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void proxyStopsAtItsHiddenProbeAddress() throws Exception {
        // Restored in finally, so the process-wide default is the same for later tests whatever
        // the constructor did to it.
        ProxySelector system = ProxySelector.getDefault();
        try {
            new ProxyServer(new ProxyConfig(folder.getRoot(), new FileNameHasher(), new SizeLimitedCache(1024),
                    new PageCacheHelper(RuntimeEnvironment.getApplication()), new ProbeSink()), null);
            fail();
        } catch (IllegalArgumentException expected) {
            // the readiness probe's address is a hidden literal: no URI to select a proxy for
        } finally {
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void videoIsCachedFromItsSourceAndTheRangeReplyStopsAtTheHiddenCharset() throws Exception {
        byte[] video = new byte[30000];
        // The first 10000 bytes are zero and the rest are 7, so the range parsed later starts
        // exactly at the first 7.
        Arrays.fill(video, 10000, 30000, (byte) 7);
        HttpServer source = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        source.createContext("/v.mp4", exchange -> {
            // This is the content type the writer later reports through getMime.
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        source.start();
        try {
            String url = "http://127.0.0.1:" + source.getAddress().getPort() + "/v.mp4";
            File dest = new File(folder.getRoot(), "v");
            RangedStreamWriter writer = new RangedStreamWriter(new ProbeStream(url, new NullPageCache(), new ProbeSink()),
                    new StreamState(dest, new SizeLimitedCache(1 << 20)));
            int[] percents = {-1};
            // Keeps the last percent reported; it stays -1 if the listener is never called.
            writer.listener = (file, u, p) -> percents[0] = p;
            // One pump with an 8192-byte buffer stores the whole source, ending at 100 percent.
            writer.pump(new byte[8192], 8192);
            assertTrue(writer.state.isCompleted());
            assertArrayEquals(video, Files.readAllBytes(dest.toPath()));
            assertEquals(100, percents[0]);
            assertEquals("video/mp4", writer.source.getMime());

            // The request text ends with a blank line (\r\n\r\n), which marks the end of the
            // headers.
            RangeRequest range = RangeRequest.parse(new ByteArrayInputStream(
                    "GET /v HTTP/1.1\r\nRange: bytes=10000-\r\n\r\n".getBytes(StandardCharsets.US_ASCII)));
            // "bytes=10000-" is an open-ended range starting at offset 10000, so the request
            // counts as partial.
            assertTrue(range.partial);
            assertEquals(10000, range.rangeOffset);
            // Makes a connected socket pair on a free port: served is the server end the writer
            // replies on, and client only keeps the connection open.
            try (ServerSocket player = new ServerSocket(0); Socket client = new Socket("127.0.0.1", player.getLocalPort());
                 Socket served = player.accept()) {
                writer.writeResponse(range, served);
                fail();
            } catch (IOException expected) {
                // the reply's header charset is a hidden literal
            }
        } finally {
            source.stop(0);
        }
    }
}
