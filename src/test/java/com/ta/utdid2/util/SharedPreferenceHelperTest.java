/*
 * Checks that SharedPreferenceHelper.applyEditor still stores an edit once it is woven through its
 * point cut. The write may finish on another thread, so the test polls up to 100 times at 20 ms
 * (about 2 s) before it asserts.
 */
package com.ta.utdid2.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceHelperTest {

    @Test
    public void wovenApplyStoresValueThroughPointCut() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("utdid", Context.MODE_PRIVATE);
        SharedPreferenceHelper.applyEditor(prefs.edit().putString("id", "abc"));
        for (int i = 0; i < 100 && !prefs.contains("id"); i++) {
            Thread.sleep(20);
        }
        assertEquals("abc", prefs.getString("id", null));
    }
}
