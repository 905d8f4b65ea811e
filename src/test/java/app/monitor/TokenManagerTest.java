/*
 * Checks TokenManager.setup with an activation token already stored. A test tracker registered in
 * bbase's trackerRegistry collects the properties of every tracked event, and the test counts the
 * records whose value is the user id. A reflective read of the static tokenListener field then
 * shows whether setup dropped it.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Looper;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TokenManagerTest {

    /** The token is recorded; with the activation token there, the launch report goes out at once (its address is
     *  a hidden literal, so it takes its failure path) and the listener for a later token is dropped. */
    @Test
    public void tokenIsRecordedAndTheLaunchReportTakesItsFailurePath() throws Exception {
        // trackEvent may be called from a thread other than the test's, so a copy-on-write list
        // keeps the adds and the later stream safe to run side by side.
        List<Map<String, ?>> records = new CopyOnWriteArrayList<>();
        bbase.trackerRegistry.register(new AnalyticsTracker() {
            @Override
            public void init() {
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
                records.add(props);
            }
        });
        // With this setting present beforehand, setup takes the path that sends the launch report
        // at once.
        PrefsHelper.obtain(RuntimeEnvironment.getApplication()).setStringSetting(SettingId.ACTIVATE_TOKEN, "token-1");

        TokenManager.setup(RuntimeEnvironment.getApplication(), "user-1");
        // setup works partly off the test thread, so a fixed 500 ms wait and then an idle of the
        // main looper give its results time to land.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one tracked record carries "user-1" as its value.
        assertEquals(1, records.stream().filter(r -> "user-1".equals(r.get("value"))).count());
        // tokenListener is a private static field, read by reflection; a null value means the
        // listener was dropped.
        Field listener = TokenManager.class.getDeclaredField("tokenListener");
        listener.setAccessible(true);
        assertNull(listener.get(null));
    }
}
