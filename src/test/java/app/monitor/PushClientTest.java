/*
 * Drives the push client through its shared singletons: PushDispatcher for incoming pushes,
 * EventPushFilter for campaign rules, PushServiceManager for the bound service, PushManager3 for
 * message pulls, and TaskDispatcher for uploads and token binds. Network tests start a JDK
 * HttpServer on the loopback address and point bbase's configured server at it. Answers arrive
 * through Retrofit callbacks on the main looper, so waitFor keeps idling that looper while it
 * polls. Recorded statuses are checked in PushStatusCache's preferences. The singletons outlive
 * each test, so the teardown stops the server and clears the service connection.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import app.prefcache.PushService;

import com.daltedex.business.bbase;
import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.model.BindTokenRequest;
import com.daltedex.lamech.push.model.ComparableDimension;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.model.LamechSimple;
import com.daltedex.lamech.push.model.LamechTarget;
import com.daltedex.lamech.push.model.LamechTrigger;
import com.daltedex.lamech.push.model.LamechValidity;
import com.daltedex.lamech.push.schema.YPData;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The push client as App.onCreate starts it: incoming pushes, the campaign filter, message pull, status upload. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest {
    /**
     * The same type string goes into every event built here and into the pulled JSON message.
     */
    private static final String TYPE = "RECOMMEND_ANDROID_PUSH_SCHEMA_V1";

    /**
     * Set by startServer, or rebuilt in the retry test; it stays null in tests that use no
     * network.
     */
    private HttpServer server;

    @After
    public void stopServerAndUnbind() {
        // Tests without a server leave the field null, so stopping it is guarded.
        if (server != null) {
            server.stop(0);
        }
        // PushServiceConnection is a singleton, and clearing its service keeps the binding made in
        // the bound-service test out of later tests.
        PushServiceConnection.getInstance().setService(null);
    }

    @Test
    public void incomingPushRecordsItsReceiveDeliveryAndActionStatuses() {
        // The payload is a schema message with a feedback service id, a title and a text. Its
        // bytes are Base64-encoded because the event carries its data as a string.
        YPData.YPDataSchema payload = YPData.YPDataSchema.newBuilder()
                .setExtra(YPData.Extra.newBuilder().setPushFeedback(YPData.Extra.PushFeedback.newBuilder().setServiceId("s")))
                .setNotificationTitle("Today").setNotificationMsg("Two reminders").build();
        String data = Base64.encodeToString(payload.toByteArray(), Base64.DEFAULT);

        PushDispatcher.handleEvent(new LamechEvent("push-1", "batch-1", TYPE, data, 1, null, null));

        SharedPreferences statuses = queuedStatuses();
        // Status keys read as id_status_reason. With no reason the last part is the text null, so
        // the test waits until pass, success and click are all recorded for push-1.
        waitFor(() -> statuses.contains("push-1_pass_null") && statuses.contains("push-1_success_null")
                && statuses.contains("push-1_click_null"));
    }

    @Test
    public void filterPassesOnlyCampaignsInWindowUnderShowCountAndForThisVersion() {
        // The filter is started before it is handed any events.
        EventPushFilter.getInstance().start();
        // The app version the filter compares against each event's target minimum version.
        ServiceLocator.getInstance().setConfig(new DefaultConfig2() {
            @Override
            public String getVersion() {
                return "2.3.0";
            }
        });
        // A trigger whose only validity window has already closed, so an event carrying it is
        // outside its window.
        LamechTrigger pastWindow = new LamechTrigger(1, 0, new LamechValidity(
                new LamechSimple[]{new LamechSimple("2020-01-01 00:00:00", "2020-01-02 00:00:00")}, null));
        // Gives the event with id "shown" a stored count of 1 under keyRetryCount, so the filter
        // counts it as already shown.
        SettingsStore.getInstance().putValue("shown", SettingsStore.keyRetryCount, 1);

        // Each event is meant to meet one rule: "expired" the closed window, "shown" the stored
        // count, "newer-app" a minimum version of 3.0 above 2.3.0, and "match" a minimum of 2.0,
        // which 2.3.0 meets.
        EventPushFilter.getInstance().handleEvents(new LamechEvent[]{
                new LamechEvent("expired", "c1", TYPE, "", 1, pastWindow, null),
                new LamechEvent("shown", "c2", TYPE, "", 1, null, null),
                new LamechEvent("newer-app", "c3", TYPE, "", 1, null, versionTarget("3.0")),
                new LamechEvent("match", "c4", TYPE, "", 1, null, versionTarget("2.0")),
        });

        // Only "match" is left pending; the other three are dropped.
        assertEquals(List.of("match"), ids(EventPushFilter.getInstance().getPendingEvents()));
        SharedPreferences statuses = queuedStatuses();
        // A blocked event leaves a key that names its rule: expire for the window and target for
        // the version. The key for the "shown" event is not checked.
        waitFor(() -> statuses.contains("expired_block_block_expire") && statuses.contains("newer-app_block_ed_block_target"));
    }

    @Test
    public void boundPushServiceRecordsAShownPushAndAnswersItsCallback() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric answers a bind to the PushService intent with an in-process LocalService, so
        // start() connects without a real service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, PushService.class),
                new ComponentName(app, PushService.class), new PushService2.LocalService());
        PushServiceManager.getInstance().start();
        // The service connection is delivered through the main looper, so it is idled before
        // sendEvent runs.
        shadowOf(Looper.getMainLooper()).idle();
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();

        // A failure answer would also be queued, as "done", but the test waits only for "recorded"
        // from onSuccess.
        PushServiceManager.getInstance().sendEvent("shown-1", "campaign-1", new PushDispatcher.Callback2() {
            @Override
            public void onSuccess() {
                answers.add("recorded");
            }

            @Override
            public void onFailure() {
                answers.add("done");
            }
        });

        waitFor(() -> answers.contains("recorded"));
    }

    @Test
    public void messagePullHandsTheServersEventsToTheFilter() throws Exception {
        AtomicInteger pulls = new AtomicInteger();
        // The server returns one message with empty data and version 1, which the client should
        // parse into a LamechEvent with id "pulled".
        startServer("/push/messages", "{\"messages\":[{\"id\":\"pulled\",\"relatedId\":\"c9\",\"type\":\"" + TYPE
                + "\",\"data\":\"\",\"version\":1}]}", pulls);
        EventPushFilter.getInstance().start();

        // The test expects this call alone to make a request to the local messages path.
        PushManager3.getInstance().requestForcedPull();

        // The first wait shows that exactly one pull reached the server. The second shows that the
        // parsed event reached the filter's pending list.
        waitFor(() -> pulls.get() == 1);
        waitFor(() -> ids(EventPushFilter.getInstance().getPendingEvents()).contains("pulled"));
    }

    @Test
    public void failedStatusUploadIsSentAgainOnTheNextFlush() throws Exception {
        AtomicInteger uploads = new AtomicInteger();
        // The server is started only to get a free port and then stopped at once, so the first
        // upload finds nothing listening and fails.
        startServer("/push/status", "", uploads);
        int port = server.getAddress().getPort();
        server.stop(0);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        // A "pass" status with no reason, for event p9.
        PushStatusUsageRequest request = new PushStatusUsageRequest("pass", null,
                new PushAnalyzeInfo(new LamechEvent("p9", "b9", TYPE, "", 1, null, null)));

        TaskDispatcher.getInstance().dispatch(new PushStatusUploadTask(request, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                results.add("sent " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                results.add("failed");
            }
        }));
        // peek looks at the first answer, which has to be the failure and not a later success.
        waitFor(() -> "failed".equals(results.peek()));

        // A new server on the same port answers the status path with 200 and no body, because a
        // length of -1 means no body.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/push/status", exchange -> {
            uploads.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // Every poll calls flush, so the failed upload is sent again. The wait ends only when the
        // server has counted exactly one request and the callback has reported 200.
        waitFor(() -> {
            TaskDispatcher.getInstance().flush();
            return uploads.get() == 1 && results.contains("sent 200");
        });
    }

    /** The statuses PushStatusCache keeps until their upload time (its preferences, opened at its first use). */
    private static SharedPreferences queuedStatuses() {
        return ReflectionHelpers.getField(PushStatusCache.getInstance(), "prefs");
    }

    @Test
    public void tokenBindGoesToTheServer() throws Exception {
        AtomicInteger binds = new AtomicInteger();
        // The body the client should map to a SimpleResponse with code 0 and message "ok".
        startServer("/push/token", "{\"code\":0,\"msg\":\"ok\"}", binds);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();

        TaskDispatcher.getInstance().dispatch(new BindTokenTask(new BindTokenRequest("mipush", "token-1", "install-1"),
                new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        // The answer joins the parsed code and message, so a body that failed to
                        // parse would not match "code 0 ok".
                        results.add("code " + response.body().getCode() + " " + response.body().getMsg());
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        results.add("failed");
                    }
                }));

        waitFor(() -> results.contains("code 0 ok"));
        // The bind went out once; a repeat would make the count 2.
        assertEquals(1, binds.get());
    }

    private void startServer(String path, String body, AtomicInteger hits) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // For sendResponseHeaders, -1 means no body and any other value is the exact body
            // length, so an empty body is never sent as chunked.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Requests built from the configured server now go to this local port.
        bbase.getConfig().setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/", null);
    }

    private static LamechTarget versionTarget(String minVersion) {
        // Only the third dimension argument is set; the filter test uses it as the minimum app
        // version.
        return new LamechTarget().setVersion(new ComparableDimension(null, null, minVersion, null, null, null));
    }

    private static List<String> ids(List<LamechEvent> events) {
        List<String> ids = new ArrayList<>();
        // A null list counts as empty, so assertions get an empty id list instead of an exception.
        for (LamechEvent event : events == null ? new ArrayList<LamechEvent>() : events) {
            // Each event's cco value is collected; the tests compare these values with the ids
            // they gave the events.
            ids.add(event.cco());
        }
        return ids;
    }

    /** Runs the main looper (Retrofit answers there) until the condition holds, at most 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 s. Between polls it sleeps 50 ms so that background threads can
        // move on, and the last assert reports a failure once the deadline has passed.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in 10 s", condition.getAsBoolean());
    }
}
