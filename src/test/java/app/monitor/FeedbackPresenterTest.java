/*
 * Runs FeedbackPresenter against a local HTTP server that bbase is pointed at, then reads back
 * what the presenter posted and how it closed its view. serve starts the server on a free port and
 * initializes bbase with that address. submit attaches a view stub, sends the feedback, and polls
 * the main looper until dismiss is called. An errorCode of 0 should dismiss at once, while a
 * nonzero code should dismiss after 500 ms.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daltedex.business.bbase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackPresenterTest {

    private HttpServer server;
    /**
     * Each entry is the request path, a space, then the URL-decoded body, so tests can search it
     * for form fields as plain text.
     */
    private final List<String> requests = new ArrayList<>();

    private void serve(String answer) throws Exception {
        // Port 0 lets the system choose a free port. The chosen port is read back from getAddress
        // to build bbase's server URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " "
                    + URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                    "UTF-8"));
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Every request gets status 200 with the canned body, so only the JSON errorCode tells
            // acceptance apart from refusal.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        bbase.init(new Application(), new bbase.Config("com.ju.cai.calendar.cn", "test")
                .setServer("http://127.0.0.1:" + server.getAddress().getPort() + "/", null));
    }

    @After
    public void stop() {
        // Stops with no delay so the next test can bind its own server.
        server.stop(0);
    }

    /** Submits through the presenter and waits on the main thread for the view's dismissal. */
    private int submit() throws Exception {
        // -1 marks that dismiss has not been called yet. Any real delay is zero or more, which
        // ends the polling loop.
        int[] dismissed = {-1};
        FeedbackPresenter presenter = new FeedbackPresenter();
        presenter.attachView(new FeedbackContract.View() {
            @Override
            public String getContent() {
                return "the calendar is great";
            }

            @Override
            public String getContact() {
                return "me@example.org";
            }

            @Override
            public void dismiss(int delayMillis) {
                dismissed[0] = delayMillis;
            }
        });
        presenter.submitFeedback();
        // Up to 250 rounds of 20 ms, about five seconds. The server answers on its own thread, and
        // the result reaches the view only when the main looper is idled here.
        for (int i = 0; i < 250 && dismissed[0] < 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dismissed[0];
    }

    @Test
    public void acceptedFeedbackClosesTheViewAtOnce() throws Exception {
        serve("{\"errorCode\":0,\"data\":{}}");

        assertEquals(0, submit());
        assertEquals(1, requests.size());
        assertTrue(requests.get(0).contains("content=the calendar is great"));
        assertTrue(requests.get(0).contains("contact=me@example.org"));
    }

    @Test
    public void refusedFeedbackClosesTheViewLater() throws Exception {
        serve("{\"errorCode\":3,\"resultMessage\":\"too short\"}");

        // A refusal still closes the view, but with a 500 ms delay.
        assertEquals(500, submit());
    }
}
