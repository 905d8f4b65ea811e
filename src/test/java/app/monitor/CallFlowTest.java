/*
 * Starts a local HTTP server with three endpoints, binds the network service under Robolectric,
 * and sends requests through its binder. The tests check four things: that the body arrives, that
 * a 304 is answered from the cache, that a fresh cache entry is served with no network hit, and
 * what status comes back when the wait timeout runs out. Each test reads the shared hit counter to
 * tell server traffic from cache answers. setUp must run before request(), because the URL carries
 * the port the server was bound to. tearDown unregisters the memory cache that some tests add.
 */
package app.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.cache.Cache;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests through the network service's binder (RequestServiceStub → CallFlow → CacheFirstTask/RequestTask →
 * HTTP session → ResponseHandler) to a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFlowTest {
    private HttpServer server;
    /**
     * Counts requests the server received across all endpoints. /etag also uses it to tell its
     * first call from later ones. JUnit makes a new test instance per method, so each test starts
     * at zero.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private final MemoryCache cache = new MemoryCache();
    private RemoteNetwork service;

    /** A response cache in memory, handed to the stack the way the disk cache is. */
    static class MemoryCache implements Cache {
        /**
         * Package-visible so tests can count stored entries directly.
         * freshCacheEntryIsServedWithoutTheNetwork shows the key is the request URL.
         */
        final Map<String, Entry> entries = new HashMap<>();

        /**
         * Every method synchronizes on the cache, so reads and writes from different threads see
         * one map state.
         */
        @Override
        public synchronized Entry get(String key) {
            return entries.get(key);
        }

        @Override
        public synchronized void put(String key, Entry entry) {
            entries.put(key, entry);
        }

        @Override
        public synchronized void remove(String key) {
            entries.remove(key);
        }

        @Override
        public synchronized void clear() {
            entries.clear();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which request() reads back through
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", ex -> {
            hits.incrementAndGet();
            byte[] body = "hello body".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.createContext("/etag", ex -> {
            // The first hit returns the body with an ETag and max-age=0, so the entry is stored
            // but already stale. Every later hit answers 304 with no body (length -1), so the body
            // the client sees must come from the cache.
            if (hits.incrementAndGet() == 1) {
                byte[] body = "cached body".getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().add("ETag", "\"v1\"");
                ex.getResponseHeaders().add("Cache-Control", "max-age=0");
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } else {
                ex.sendResponseHeaders(304, -1);
            }
            ex.close();
        });
        server.createContext("/slow", ex -> {
            hits.incrementAndGet();
            try {
                // Sleeps 2 s, longer than the 500 ms wait timeout the timeout test sets, so the
                // client stops waiting before headers are sent.
                Thread.sleep(2000);
                ex.sendResponseHeaders(200, -1);
            } catch (Exception ignore) {
                // the client gave up
            }
            ex.close();
        });
        server.start();
        // onBind returns the service's binder. Casting it to RemoteNetwork gives direct in-process
        // calls to sendRequest.
        service = (RemoteNetwork) Robolectric.buildService(NetworkService.class).create().get().onBind(new Intent());
    }

    @After
    public void tearDown() {
        // Undoes the addCache call made by the cache tests. Calling it when nothing was added is
        // part of every test's teardown.
        CacheFactory.removeCache(cache);
        server.stop(0);
    }

    private ParcelableRequest request(String path) {
        ParcelableRequest request = new ParcelableRequest("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // Both timeouts are 2 s. The slow test raises the read timeout and relies on its wait
        // timeout instead.
        request.connectTimeout = 2000;
        request.readTimeout = 2000;
        return request;
    }

    @Test
    public void requestReturnsTheServersBody() throws Exception {
        NetworkResponse response = service.sendRequest(request("/hello"));

        assertEquals(200, response.getStatusCode());
        assertEquals("hello body", new String(response.getBytedata(), StandardCharsets.UTF_8));
        // One hit shows the request reached the server exactly once.
        assertEquals(1, hits.get());
    }

    @Test
    public void notModifiedIsServedFromTheCache() throws Exception {
        CacheFactory.addCache(cache);

        NetworkResponse first = service.sendRequest(request("/etag"));
        NetworkResponse second = service.sendRequest(request("/etag"));

        assertEquals(200, first.getStatusCode());
        assertEquals(1, cache.entries.size());
        // Two hits: the stale entry (max-age=0) made the second request go back to the server,
        // which answered 304 rather than a new body.
        assertEquals(2, hits.get());
        assertEquals(200, second.getStatusCode());
        assertArrayEquals("cached body".getBytes(StandardCharsets.UTF_8), second.getBytedata());
    }

    @Test
    public void freshCacheEntryIsServedWithoutTheNetwork() throws Exception {
        CacheFactory.addCache(cache);
        Cache.Entry entry = new Cache.Entry();
        entry.data = "from cache".getBytes(StandardCharsets.UTF_8);
        // ttl is an absolute time in milliseconds, here one minute from now, so the entry counts
        // as fresh.
        entry.ttl = System.currentTimeMillis() + 60000;
        ParcelableRequest request = request("/hello");
        cache.put(request.url, entry);

        NetworkResponse response = service.sendRequest(request);

        assertEquals(200, response.getStatusCode());
        assertEquals("from cache", new String(response.getBytedata(), StandardCharsets.UTF_8));
        // Zero hits shows the answer came entirely from the cache.
        assertEquals(0, hits.get());
    }

    @Test
    public void responseOutlastingTheWaitTimeEndsWithTimeout() throws Exception {
        ParcelableRequest request = request("/slow");
        request.readTimeout = 5000;
        // The wait timeout (500 ms) is shorter than the server's 2 s sleep. readTimeout is raised
        // to 5 s so the socket read does not expire first.
        request.waitTimeout = 500;

        NetworkResponse response = service.sendRequest(request);

        // The test expects -202 for a response that outlasted the wait time, with no body data.
        assertEquals(-202, response.getStatusCode());
        assertNull(response.getBytedata());
    }
}
