/*
 * Tests RiskSwitchManager.fetchRiskSwitch, whose token comes from the ANDROID_ID stored in
 * Settings.Secure. The update time is reset to 0 first, so the assertions can tell whether a
 * request stamped it. Each call's completion callback is recorded to show that it runs both with
 * and without a token.
 */
package com.eldedor.android.mediation.sdk.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote ad switch check: skipped without a token; with one, the request stops at the hidden
 * address, and the check still ends, noting its time.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskSwitchManagerTest {

    @Test
    public void checkNeedsTokenAndEndsWhenTheRequestFails() {
        List<String> finished = new ArrayList<>();
        MediationManager.sSettings.setRiskSwitchUpdateTime(0);
        // A null ANDROID_ID leaves no token: the callback runs at once and the update time stays
        // 0.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, null);
        RiskSwitchManager.fetchRiskSwitch(() -> finished.add("no token"));
        assertEquals("[no token]", finished.toString());
        assertEquals(0, MediationManager.sSettings.getRiskSwitchUpdateTime());

        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
        RiskSwitchManager.fetchRiskSwitch(() -> finished.add("request"));
        assertEquals("[no token, request]", finished.toString());
        // The time is stamped even though the request failed, and requestInFlight must be false
        // again once the callback has run.
        assertTrue(MediationManager.sSettings.getRiskSwitchUpdateTime() > 0);
        assertFalse(RiskSwitchManager.requestInFlight);
        // A failed request leaves the switch on.
        assertTrue(MediationManager.sRiskController.isSwitchOn());
    }
}
