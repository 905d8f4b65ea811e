/*
 * Checks that the limiter's cool-down refuses a key inside the window, and that once enough time
 * has passed it lets the key through and lists it as pending. The cool-down is stored as a
 * last-shown timestamp in shared preferences.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrequencyLimiterTest {

    @Test
    public void coolDownRefusesWithinTwelveHoursAndOnTheSameDay() {
        FrequencyLimiter limiter = new FrequencyLimiter(RuntimeEnvironment.getApplication());
        // the limiter's prefs file name is a hidden literal shared with other parts' start-up writes: a file of its own
        limiter.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cool-down", 0);
        // Stores under the limiter's own prefixed form of the empty key, so isWithinCooldown("")
        // reads the same entry back.
        String key = limiter.prefixedKey("");
        long hour = 3600 * 1000L;

        // One hour ago is inside the cool-down, so nothing is pending.
        limiter.prefs.edit().putLong(key, System.currentTimeMillis() - hour).commit();
        assertTrue(limiter.isWithinCooldown(""));
        assertTrue(limiter.getPendingKeys().isEmpty());

        // 48 hours ago is past twelve hours and always on a different calendar day, so the key is
        // free and shows up as the single pending key.
        limiter.prefs.edit().putLong(key, System.currentTimeMillis() - 48 * hour).commit();
        assertFalse(limiter.isWithinCooldown(""));
        assertEquals(1, limiter.getPendingKeys().size());
    }
}
