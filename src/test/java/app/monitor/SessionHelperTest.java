package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daltedex.business.bbase;
import com.ju.cai.calendar.cn.MainActivity;
import com.ju.cai.calendar.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// A plain Application: the app's start-up starts the watchdog, whose hidden prefs keys share the session key's slot;
// the test brings up what log-out needs itself (bbase and the event logger, which sets the statistics environment)
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHelperTest {

    /** "Log out" on the Me page removes the stored session key and keeps the other keys. */
    @Test
    public void logOutItemRemovesTheSessionKeyAndKeepsTheOthers() {
        bbase.init(RuntimeEnvironment.getApplication(), new bbase.Config("com.ju.cai.calendar.cn", "test"));
        EventLogger.init();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrefsStore store = PrefsStore.getInstance();
        // the session key is a hidden literal: the empty name
        store.putString3("", "session-1");
        store.putString3("user_name", "kept");

        activity.findViewById(R.id.me_item_logout).performClick();

        assertEquals("", store.getString(""));
        assertEquals("kept", store.getString("user_name"));
    }
}
