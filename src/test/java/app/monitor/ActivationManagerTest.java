/*
 * Checks activation against a local HTTP server. serve starts a server whose /activate handler
 * records each request's type field and answers with a fixed token, then re-initialises bbase to
 * point at it. Each activate call resets the ActivationManager singleton to mimic a fresh process,
 * starts an activation and waits for the token. The first run must send NEW and store its token; a
 * second run, with that token stored, must send UPGRADE and never NEW.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivationManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, because the handler adds to it from the server's dispatcher thread while
     * the test thread reads it.
     */
    private final List<String> types = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** Points bbase at the test's server: bbase is initialised again with an Application on the app's context. */
    private void init(String serverUrl) throws Exception {
        Application application = new Application();
        // attachBaseContext is protected, so reflection gives the new Application the app's base
        // context before bbase receives it.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(application, app.getBaseContext());
        bbase.init(application, new bbase.Config("com.ju.cai.calendar.cn", "test").setServer(serverUrl, null));
    }

    private void serve(String ids) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/activate", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                types.add(new JSONObject(body).getString("type"));
            } catch (Exception e) {
                // A body that is not JSON or lacks a type is recorded rather than failing the
                // exchange, so the assertions show it.
                types.add("bad request");
            }
            byte[] answer = ids.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        init("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A new process: the manager is made again. */
    private static ActivationManager newRun() throws Exception {
        Field instance = ActivationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static instance makes getInstance build a new manager.
        instance.set(null, null);
        return ActivationManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Starts an activation and waits until its token reaches the listener. */
    private String activate() throws Exception {
        CountDownLatch received = new CountDownLatch(1);
        String[] token = {null};
        ActivationManager manager = newRun();
        manager.addListener(id -> {
            token[0] = id;
            received.countDown();
        });
        manager.startActivate();
        // Fails after 10 s if no token reaches the listener.
        assertTrue(received.await(10, TimeUnit.SECONDS));
        return token[0];
    }

    @Test
    public void firstRunActivatesNewAndALaterRunWithATokenUpgrades() throws Exception {
        serve("token-1");

        assertEquals("token-1", activate());
        assertEquals("NEW", types.get(0));
        assertEquals("token-1", PrefsHelper.obtain(app).getStringSetting(SettingId.ACTIVATE_TOKEN));

        types.clear();
        server.stop(0);
        // The second server binds a new port, so serve re-initialises bbase with that address.
        serve("token-2");
        assertEquals("token-2", activate());
        assertTrue(types.contains("UPGRADE"));
        assertFalse(types.contains("NEW"));
    }
}
