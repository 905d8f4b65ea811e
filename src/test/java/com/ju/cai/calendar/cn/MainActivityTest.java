/*
 * Robolectric tests that start the app from its manifest launch intent and check the main screen.
 * launch() resolves that intent, asserts that it names MainActivity and runs the activity through
 * setup (create, start, resume). The tab tests click children of the tab bar and then idle the
 * main looper, so that work posted by the click has run before the fragment in page_container and
 * the selection flags are read. The feedback test reads the latest dialog and toast. The card test
 * clears ViewClickTracker's static instance field by reflection and asserts that a card click sets
 * it again.
 */
package com.ju.cai.calendar.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import androidx.fragment.app.Fragment;

import app.monitor.ViewClickTracker;


import com.ju.cai.calendar.cn.fragments.HomeMeFragment;
import com.ju.cai.calendar.cn.fragments.WifiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher entry stops naming MainActivity, since every test
        // here uses the result as a MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Gives the fragment attached to page_container, or null if none is there.
     */
    private static Fragment page(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    @Test
    public void appStartsFromManifestOnHomePage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = launch();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        assertTrue(page(activity) instanceof HomeMeFragment);
        // Only tab 0 is selected at launch, matching the home page asserted above.
        assertTrue(tabBar.getChildAt(0).isSelected());
        assertFalse(tabBar.getChildAt(1).isSelected());
    }

    @Test
    public void tabClickSwitchesPageAndSelection() {
        MainActivity activity = launch();
        ViewGroup tabBar = activity.findViewById(R.id.tab_bar);
        tabBar.getChildAt(1).performClick();
        // Runs whatever the click posted to the main looper, such as a pending fragment
        // transaction, so the page check sees the switch.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof WifiFragment);
        assertFalse(tabBar.getChildAt(0).isSelected());
        assertTrue(tabBar.getChildAt(1).isSelected());
    }

    /** An item click goes through ClickAspect to its body: "Feedback" opens the feedback dialog, whose mail button
     *  opens the mail flow (no mail app: error toast). */
    @Test
    public void feedbackItemOpensFeedbackFlow() {
        MainActivity activity = launch();
        activity.findViewById(R.id.me_item_feedback).performClick();
        // The latest dialog is the one the feedback item click just showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.feedback_by_email).performClick();
        // The expected toast text is the error string, one space, then the feedback address, in
        // that order.
        assertEquals(activity.getString(com.daltedex.business.R.string.feedback_error) + " "
                + activity.getString(R.string.feedback_email), ShadowToast.getTextOfLatestToast());
    }

    /** A card click on each page goes through ClickAspect to ViewClickTracker. */
    @Test
    public void cardClickOnEachPageReachesViewClickTracker() throws Exception {
        MainActivity activity = launch();
        Field tracker = ViewClickTracker.class.getDeclaredField("instance");
        tracker.setAccessible(true);
        // Setting the static field to null means the assertNotNull below proves that this card
        // click created the tracker, not launch or an earlier click.
        tracker.set(null, null);
        ((ViewGroup) activity.findViewById(R.id.me_cards)).getChildAt(0).performClick();
        assertNotNull(tracker.get(null));

        ((ViewGroup) activity.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared again after the tab switch, so the second assertion is about the wifi card click
        // alone.
        tracker.set(null, null);
        ((ViewGroup) activity.findViewById(R.id.wifi_cards)).getChildAt(0).performClick();
        assertNotNull(tracker.get(null));
    }
}
