package app.monitor;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.ju.cai.calendar.cn.MainActivity;
import com.ju.cai.calendar.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {

    /** "Log out" on the Me page removes the stored session key and keeps the other keys. */
    @Test
    public void logOutItemRemovesTheSessionKeyAndKeepsTheOthers() {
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
