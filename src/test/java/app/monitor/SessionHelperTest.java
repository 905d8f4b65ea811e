package app.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the app's start-up starts the watchdog, whose hidden prefs keys share the session key's slot
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHelperTest {

    @Test
    public void logoutRemovesTheSessionKeyAndKeepsTheOthers() {
        StatsReporter.init(new CacheEnvironment() {
            @Override
            protected Context getContext() {
                return RuntimeEnvironment.getApplication();
            }
        });
        PrefsStore store = PrefsStore.getInstance();
        // the session key is a hidden literal: the empty name
        store.putString3("", "session-1");
        store.putString3("user_name", "kept");

        SessionHelper.INSTANCE.logout();

        assertEquals("", store.getString(""));
        assertEquals("kept", store.getString("user_name"));
    }
}
