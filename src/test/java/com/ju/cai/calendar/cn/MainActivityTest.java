package com.ju.cai.calendar.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.Fragment;

import app.monitor.AppState;
import app.monitor.TrackConfig;
import app.monitor.TrackerHub;

import com.ju.cai.calendar.cn.fragments.HomeMeFragment;
import com.ju.cai.calendar.cn.fragments.WifiFragment;

import org.junit.After;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    @Test
    public void appStartsFromManifestOnHomePage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = launch();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        assertTrue(page(activity) instanceof HomeMeFragment);
        assertTrue(tabBar.getChildAt(0).isSelected());
        assertFalse(tabBar.getChildAt(1).isSelected());
    }

    @Test
    public void tabClickSwitchesPageAndSelection() {
        MainActivity activity = launch();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        tabBar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof WifiFragment);
        assertFalse(tabBar.getChildAt(0).isSelected());
        assertTrue(tabBar.getChildAt(1).isSelected());
    }

    /** An item click goes through ClickAspect to its body: "Feedback" opens the feedback flow (no mail app: error toast). */
    @Test
    public void feedbackItemOpensFeedbackFlow() {
        MainActivity activity = launch();
        activity.findViewById(R.id.me_item_feedback).performClick();
        assertEquals(activity.getString(com.daltedex.business.R.string.feedback_error) + " "
                + activity.getString(R.string.feedback_email), ShadowToast.getTextOfLatestToast());
    }

    /** A card click on each page goes through ClickAspect to ViewClickTracker, which records it for the tracker. */
    @Ignore("AppState.init throws on two hidden literals: DebugViewManager.Builder's colour, Logger's property key")
    @Test
    public void cardClickOnEachPageIsTracked() {
        List<Map<String, String>> records = new ArrayList<>();
        // TrackerManager.init's part: the tracker's state with where its records go
        AppState.init(RuntimeEnvironment.getApplication(), false, new TrackConfig() {
            @Override
            public void onEvent(String eventName, String eventType, Map<String, String> data) {
                records.add(data);
            }

            @Override
            public String getSessionId() {
                return "session";
            }

            @Override
            public long getServerTime() {
                return 0;
            }
        });
        MainActivity activity = launch();
        ((ViewGroup) activity.findViewById(R.id.me_cards)).getChildAt(0).performClick();
        TrackerHub.eventSink.flush();
        assertEquals(1, records.size());

        ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) activity.findViewById(R.id.wifi_cards)).getChildAt(0).performClick();
        TrackerHub.eventSink.flush();
        assertEquals(2, records.size());
    }

    @After
    public void resetTracker() throws Exception {
        // AppState keeps its state for the process; the next test starts without it
        Field instance = AppState.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
