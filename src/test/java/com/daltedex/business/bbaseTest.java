/*
 * Exercises bbase start-up and its usage tracking under Robolectric. One test adds a recording
 * ApplicationInitializer to bbase.initializers and runs bbase.init with a fresh Application. The
 * initializer must then hold that Application, and the status must be COMPLETE. The other
 * registers a recording AnalyticsTracker with trackerRegistry. It expects a usage record to
 * initialise that tracker once and to deliver the event name with its parameters.
 */
package com.daltedex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.daltedex.business.func.apptracer.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.monitor.ActivityCallback;
import app.monitor.AnalyticsTracker;
import app.monitor.ApplicationInitializer;
import app.monitor.EventData;

@RunWith(RobolectricTestRunner.class)
public class bbaseTest {

    /**
     * Initialises with the Robolectric Application plus a package name and a channel label.
     */
    private static void init() {
        bbase.init(RuntimeEnvironment.getApplication(), new bbase.Config("com.ju.cai.calendar.cn", "test"));
    }

    @Test
    public void initRunsRegisteredInitializerAndCompletes() {
        RecordingInitializer initializer = new RecordingInitializer();
        // Added before init so that the initializer is in the list when init runs.
        bbase.initializers.add(initializer);
        // the App has initialised bbase at start; a new Application initialises it again
        Application application = new Application();
        bbase.init(application, new bbase.Config("com.ju.cai.calendar.cn", "test"));
        // assertSame: it must be the very Application given to init, not the Robolectric one.
        assertSame(application, initializer.registered);
        assertEquals(bbase.BBaseInitStatus.COMPLETE, bbase.getInitStatus());
    }

    @Test
    public void usageRecordReachesRegisteredTracker() {
        init();
        RecordingTracker tracker = new RecordingTracker();
        bbase.trackerRegistry.register(tracker);
        Map<String, Object> params = Collections.singletonMap("page", "Main");
        bbase.usage().record("page_stat", params);
        // Exactly one init call: the tracker is initialised once before it gets the event.
        assertEquals(1, tracker.inits);
        // Expected text is the name joined to the map's toString, for example
        // page_stat{page=Main}, matching how trackEvent records it.
        assertEquals(Collections.singletonList("page_stat" + params), tracker.events);
    }

    /**
     * Counts init calls and records map-based events as name plus map text; the lifecycle and
     * EventData hooks do nothing, so only the path under test leaves a trace.
     */
    private static final class RecordingTracker extends AnalyticsTracker {
        int inits;
        final List<String> events = new ArrayList<>();

        @Override
        public void init() {
            inits++;
        }

        @Override
        public void onResume(Activity activity) {
        }

        @Override
        public void onPause(Activity activity) {
        }

        @Override
        public void trackEvent(EventData eventData) {
        }

        @Override
        public void trackEvent(String eventName, Map<String, ?> props) {
            events.add(eventName + props);
        }
    }

    /**
     * Keeps the Application passed to register; every other hook is a no-op, and the identity and
     * session queries return fixed answers (identity present, empty ids).
     */
    private static final class RecordingInitializer implements ApplicationInitializer {
        Application registered;

        @Override
        public void register(Application application) {
            registered = application;
        }

        @Override
        public void onPageStart(String page, PageType def) {
        }

        @Override
        public void recordPageEnd(String pageName, boolean identityChanging, PageType pageType, Map<String, Object> extra) {
        }

        @Override
        public void markPageVisible(String page) {
        }

        @Override
        public void onFragmentDetached(Fragment fragment, String page, Map<String, Object> parameters) {
        }

        @Override
        public void onFragmentVisibilityChanged(Fragment fragment, String page, boolean visible) {
        }

        @Override
        public boolean isIdentityMissing() {
            return false;
        }

        @Override
        public String getSessionId() {
            return "";
        }

        @Override
        public void refreshPageSession() {
        }

        @Override
        public String getPageSessionId() {
            return "";
        }

        @Override
        public void addListener(ActivityCallback callback) {
        }

        @Override
        public void setPageType(String page, PageType type) {
        }
    }
}
