/*
 * Checks that SdkInitializer2.init fetches the ad SDK's settings at once and fetches them again
 * when an activity resumes, by watching the last_fetch_time entry of the ad_sdk_config_fetch
 * preferences. The plain Application set in Config keeps the app's own start-up out, so init runs
 * only when the test calls it.
 */
package app.monitor;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Application;

/**
 * The ad SDK's start (App.onCreate → SdkInitializer2.init): the main process asks for the SDK's settings at once
 * and again each time an activity resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkInitTest {

    @Test
    public void initFetchesSettingsAndFetchesAgainOnEachResume() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("ad_sdk_config_fetch", Context.MODE_PRIVATE);
        SdkInitializer2.init(app, app, false);
        long first = prefs.getLong("last_fetch_time", 0L);
        assertTrue(first > 0);

        // Sets a marker of 1 so that a later fetch shows up as the entry changing.
        prefs.edit().putLong("last_fetch_time", 1L).commit();
        Robolectric.buildActivity(Activity.class).setup();
        long deadline = System.currentTimeMillis() + 5000;
        // Polls every 20 ms for up to 5 s.
        while (prefs.getLong("last_fetch_time", 0L) == 1L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(prefs.getLong("last_fetch_time", 0L) >= first);
    }
}
