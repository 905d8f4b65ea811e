package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.eldedor.android.mediation.impl.bd.BaiduRelayPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Page-entry materials as the app joins them: entering a page loads the page ad space's popup through
 * the mediation and shows it; another page entered within five minutes loads none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.monitor") // its clock is the one DateUtils reads
public class PageVisitTrackerTest {

    private static Intent awaitPopup(Application app) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void pageEntryShowsThePageMaterialAtMostOnceInFiveMinutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        MaterialLoader.setAdSpace(11);
        PageVisitTracker.INSTANCE.onPageEnter("HomeMeFragment");
        Intent popup = awaitPopup(app);
        assertNotNull(popup);
        assertEquals(BaiduRelayPopupActivity.class.getName(), popup.getComponent().getClassName());

        PageVisitTracker.INSTANCE.onPageEnter("WifiFragment");
        assertNull(awaitPopup(app));
    }
}
