package app.monitor;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltedex.business.base.AccountConfig;
import com.eldedor.android.mediation.impl.bd.BaiduRelayPopupActivity;
import com.eldedor.android.mediation.sdk.MediationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The enter and exit popups as the app registers them (PopupComponentImpl, the materials' ad spaces in
 * bbase's account config), their materials answered by the Baidu stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupComponentImplTest {

    @Before
    public void setUp() {
        // the mediation and the popups outlive one test: point them at this test's app, none showing
        MediationManager.sHostContext = RuntimeEnvironment.getApplication();
        EnterPopup.getInstance().close();
        ExitPopup.getInstance().close();
    }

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
    public void enterPopupShowsItsMaterialUntilTheUserClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EnterPopup enter = EnterPopup.getInstance();
        // an ad space of this test alone (an earlier test's load may be cut off by the reset of the looper)
        enter.material = new AccountConfig.MaterialBean(22);
        enter.show();
        Intent popup = awaitPopup(app);
        assertNotNull(popup);
        assertTrue(enter.isShowing());
        assertTrue(enter.isPopupShown());

        Activity relay = Robolectric.buildActivity(BaiduRelayPopupActivity.class, popup).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) relay.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("22", ((TextView) layout.getChildAt(0)).getText().toString());
        layout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(enter.isShowing());
        assertFalse(enter.isPopupShown());
    }

    @Test
    public void exitPopupClosesWhenItsDelayEndsBeforeItsMaterialLoads() throws Exception {
        ExitPopup exit = ExitPopup.getInstance();
        exit.material = new AccountConfig.MaterialBean(23);
        exit.show();
        exit.scheduleShow(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(awaitPopup(RuntimeEnvironment.getApplication()));
        assertFalse(exit.isShowing());
    }
}
