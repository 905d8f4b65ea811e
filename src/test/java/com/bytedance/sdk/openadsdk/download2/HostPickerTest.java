package com.bytedance.sdk.openadsdk.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The preload's host order (video preload, K13): a host that failed goes last and a slow one after the good ones
 * in the next preloads; with several hosts each is tried once.
 */
@RunWith(RobolectricTestRunner.class)
public class HostPickerTest {

    private static List<String> order(HostPicker picker) {
        List<String> hosts = new ArrayList<>();
        while (picker.hasAttempts()) {
            hosts.add(picker.next().host);
        }
        return hosts;
    }

    @Test
    public void failedHostGoesLastSlowHostAfterGoodOnes() {
        HostPicker first = new HostPicker(Arrays.asList("http://failed.test/v", "http://slow.test/v", "http://good.test/v"));
        first.next().markFailed();
        first.next().markSlow();
        HostPicker again = new HostPicker(Arrays.asList("http://failed.test/v", "http://slow.test/v", "http://good.test/v"));
        assertEquals(Arrays.asList("http://good.test/v", "http://slow.test/v", "http://failed.test/v"), order(again));
        assertFalse(again.hasAttempts());
    }
}
