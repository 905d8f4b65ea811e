package com.bytedance.sdk.openadsdk.core.widget.webview.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The offline page config: a server version newer than the kept one asks for an update, an older or equal one
 * does not; with no config kept every version is newer; an invalid config is not taken; entries are found by key.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineConfigManagerTest {

    @After
    public void clear() {
        OfflineConfigManager.clearConfig();
    }

    @Test
    public void comparesServerVersionWithTheKeptOne() {
        assertTrue(OfflineConfigManager.isUpdateNeeded("1.0.0"));
        OfflineConfigManager.setConfig(new OfflineConfig("1.2.3", Collections.emptyList()));
        assertTrue(OfflineConfigManager.isUpdateNeeded("1.2.4"));
        assertFalse(OfflineConfigManager.isUpdateNeeded("1.2.2"));
        assertFalse(OfflineConfigManager.isUpdateNeeded("1.2.3"));
        assertFalse(OfflineConfigManager.isUpdateNeeded(""));
    }

    @Test
    public void keepsOnlyValidConfigAndFindsEntriesByKey() {
        OfflineConfigManager.setConfig(new OfflineConfig("", Collections.emptyList()));
        assertNull(OfflineConfigManager.getConfig());
        OfflineConfig.Entry page = new OfflineConfig.Entry("page.js", "http://127.0.0.1/page.js", "00");
        OfflineConfigManager.setConfig(new OfflineConfig("2", Arrays.asList(page)));
        assertEquals(page, OfflineConfigManager.findEntry("page.js"));
        assertNull(OfflineConfigManager.findEntry("other.js"));
    }
}
