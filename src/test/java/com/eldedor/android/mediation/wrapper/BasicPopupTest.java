/*
 * Runs BasicPopup and ResumePopup end to end through MediationWrapper and MediationManager in
 * Robolectric, with InterstitialAd.noFill choosing between fill and no fill. setUp points the
 * mediation at the test's Application and swaps in collectors for wrapper data, popup events and
 * internal records carrying an "extra" key. Request and show callbacks append their outcome text
 * to results. A successful show starts BaiduRelayPopupActivity; the helpers launch it from the
 * recorded intent and inspect its views. Loads finish on other threads, so tests poll while
 * draining the main looper.
 */
package com.eldedor.android.mediation.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.InterstitialAd;
import com.eldedor.android.mediation.impl.bd.BaiduRelayPopupActivity;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.ju.cai.calendar.cn.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.monitor.EventReporter4;
import app.monitor.MediationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Popups through the mediation as the app joins them (App.onCreate: mediation, Baidu adapter, wrapper),
 * the Baidu SDK answered by its stand-in. Each test uses its own ad space, as the mediation's state
 * outlives one test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.eldedor.android.mediation.utility") // TimeUtil follows SystemClock
public class BasicPopupTest {
    /**
     * Outcome texts from the request and show callbacks in call order; tests mostly read the last
     * entry.
     */
    private final List<String> results = new ArrayList<>();
    private final List<Map<String, Object>> records = new ArrayList<>();
    private final List<Map<String, Object>> popupEvents = new ArrayList<>();
    private final List<Map<String, Object>> tracked = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the mediation was set up by the first test's App; later tests' Apps find it set up
        if (MediationWrapper.INSTANCE.getContext() != app) {
            MediationManager.sHostContext = app;
            MediationWrapper.INSTANCE.setContext(app);
            app.registerActivityLifecycleCallbacks(MediationWrapper.INSTANCE.getLifecycle());
        }
        // Collectors are replaced in every test, so records from earlier tests never land in this
        // test's lists.
        MediationWrapper.INSTANCE.setDataCollector((name, data) -> records.add(data));
        EventReporter4.getInstance().setSink((name, data) -> popupEvents.add(data));
        MediationManager.sDataCollect = new MediationManager.DataCollector() {
            @Override
            public void recordData(String event, Map<String, Object> data) {
            }

            @Override
            public void recordInternalData(String event, Map<String, Object> data) {
                // Only internal records with an "extra" entry count as tracked; the show test
                // expects one per impression.
                if (data.containsKey("extra")) {
                    tracked.add(data);
                }
            }
        };
    }

    @After
    public void tearDown() {
        // noFill is static; resetting it keeps a no-fill test from affecting the next one.
        InterstitialAd.noFill = false;
    }

    private BasicPopup popup(int adSpace) {
        BasicPopup popup = new BasicPopup();
        popup.setContext(app);
        popup.setAdSpace(adSpace);
        popup.setRequestCallback(callback("request"));
        popup.setShowCallback(callback("show"));
        return popup;
    }

    private BasicPopup.SimpleCallback callback(String name) {
        return new BasicPopup.SimpleCallback() {
            @Override
            public void onFail() {
                results.add(name + " failed");
            }

            @Override
            public void onSuccess() {
                results.add(name + " succeeded");
            }
        };
    }

    /**
     * Up to 500 rounds of draining the main looper and sleeping 10 ms (about five seconds), then
     * fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void request(BasicPopup popup) throws InterruptedException {
        // Waits for any new result rather than a particular one, because the request may succeed
        // or fail.
        int before = results.size();
        popup.checkAndRequestMaterial();
        await(() -> results.size() > before);
    }

    /** Starts the relay activity the popup asked for, as Android would; null when none was asked for. */
    private ActivityController<BaiduRelayPopupActivity> startedPopup() {
        // Each call consumes one started intent, so repeated calls walk through the launches and
        // end with null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(BaiduRelayPopupActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the placeholder views exist when inspected.
        return Robolectric.buildActivity(BaiduRelayPopupActivity.class, intent).setup();
    }

    /** The relay activity's placeholder: its panel with the ad space's name, and its "Close" button. */
    private static ViewGroup placeholder(Activity relay) {
        // First child of the content frame; the tests read child 0 of it as the name text and
        // child 1 as the Close button.
        return (ViewGroup) ((ViewGroup) relay.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void requestCachesPopupThenShowsItOnceUntilTheCapStops() throws Exception {
        // placement config of ad space 2, its keys as the code reads them: at most 2 impressions in 2 minutes
        MediationManager.sSettings.setFunctionConfig(2, "{\"\":[{\"\":\"2\"}]}");
        BasicPopup popup = popup(2);
        // Two rounds: each caches a popup, shows it once and must add exactly one tracked
        // impression.
        for (int shown = 0; shown < 2; shown++) {
            request(popup);
            assertEquals("request succeeded", results.get(results.size() - 1));
            assertTrue(popup.isCacheMaterial());

            assertTrue(popup.checkAndShowMaterial());
            ActivityController<BaiduRelayPopupActivity> relay = startedPopup();
            TextView panel = (TextView) placeholder(relay.get()).getChildAt(0);
            assertEquals("2", panel.getText().toString());
            // shown + 1 because tracked grows by one per impression across both rounds.
            assertEquals(shown + 1, tracked.size());
            // The relay is torn down before the next request, as a user closing it would.
            relay.pause().stop().destroy();
        }
        assertEquals("show succeeded", results.get(results.size() - 1));
        // two impressions within the interval: the cap stops the request and the show
        request(popup);
        assertEquals("request failed", results.get(results.size() - 1));
        // With the cap reached, show returns false and no relay is started.
        assertFalse(popup.checkAndShowMaterial());
        assertNull(startedPopup());
        assertEquals("show failed", results.get(results.size() - 1));
    }

    @Test
    public void expiredPopupIsNotShown() throws Exception {
        BasicPopup popup = popup(3);
        request(popup);
        assertTrue(popup.isCacheMaterial());
        // Moves the wall clock 31 minutes (1,860,000 ms) forward, and the cached popup is then
        // expected to be expired.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 31 * 60 * 1000L);
        assertFalse(popup.isCacheMaterial());
        assertFalse(popup.checkAndShowMaterial());
        assertNull(startedPopup());
        assertEquals("show failed", results.get(results.size() - 1));
    }

    @Test
    public void noFillFailsTheRequestAndReportsIt() throws Exception {
        InterstitialAd.noFill = true;
        BasicPopup popup = popup(4);
        request(popup);
        assertEquals("request failed", results.get(results.size() - 1));
        // A no-fill is reported once through the wrapper's collector and once as a popup event.
        assertEquals(1, records.size());
        assertFalse(popup.checkAndShowMaterial());
        assertNull(startedPopup());
        assertEquals(1, popupEvents.size());
    }

    @Test
    public void refusingInterceptorStopsTheRequest() throws Exception {
        BasicPopup popup = popup(5);
        // This interceptor's canImpression returns a reason text, and the request is expected to
        // fail at once.
        popup.addInterceptor(new Interceptor() {
            @Override
            public String canImpression() {
                return "refused";
            }

            @Override
            public void impression() {
            }

            @Override
            public void opportunity() {
            }
        });
        // No await: the failure must already be recorded when the call returns.
        popup.checkAndRequestMaterial();
        assertEquals("[request failed]", results.toString());
        assertTrue(records.isEmpty());
        // Nothing cached and nothing recorded: the refusal came before any load.
        assertFalse(MediationManager.getInstance().hasCache(5));
    }

    @Test
    public void resumePopupRequestsInFrontAndShowsWhenTheAppComesBack() throws Exception {
        // Ad space 6 with MainActivity as the show trigger; no explicit request follows, so the
        // request must start on its own once MainActivity is set up.
        new ResumePopup.Builder().setContext(app).setAdSpace(6).setShowTrigger(MainActivity.class)
                .setRequestCallback(callback("request")).setShowCallback(callback("show")).build();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> results.contains("request succeeded"));
        assertFalse(results.contains("show succeeded"));

        // Sending MainActivity to the background and bringing it back is what triggers the show.
        main.pause().stop();
        main.restart().start().resume();
        assertTrue(results.contains("show succeeded"));
        Activity relay = null;
        // Several relays may be started; each is built and torn down, and only one whose panel
        // shows "6" is closed through its button.
        for (ActivityController<BaiduRelayPopupActivity> started = startedPopup(); started != null;
             started = startedPopup()) {
            ViewGroup layout = placeholder(started.get());
            // the relay shows the latest ad handed to it; a second relay finds it shown and closes
            if (layout != null && "6".equals(((TextView) layout.getChildAt(0)).getText().toString())) {
                relay = started.get();
                // the popup's "Close" button: the relay activity closes
                layout.getChildAt(1).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // isFinishing confirms that the Close button finished the relay.
                assertTrue(relay.isFinishing());
            }
            started.pause().stop().destroy();
        }
        // At least one relay must have shown ad space 6.
        assertNotNull(relay);
        main.pause().stop().destroy();
    }

    @Test
    public void appFacadeRequestsAndFetchesThroughTheProvider() throws Exception {
        List<String> done = new ArrayList<>();
        // The app-level helper: requestMaterial2 loads space 7 and reports through
        // LoadMaterialCallBack.
        MediationHelper.requestMaterial2(7, new LoadMaterialCallBack() {
            @Override
            public void onFinished() {
                done.add("finished");
            }

            @Override
            public void onFailed() {
                done.add("failed");
            }
        });
        await(() -> !done.isEmpty());
        assertEquals("[finished]", done.toString());
        // After a finished load, space 7 has a popup to fetch; space 8 was never requested, so
        // nothing comes back.
        assertNotNull(MediationHelper.fetchPopupMaterial2(7));
        assertNull(MediationHelper.fetchPopupMaterial2(8));
    }
}
