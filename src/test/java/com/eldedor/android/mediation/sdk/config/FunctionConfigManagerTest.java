package com.eldedor.android.mediation.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.sdk.MediationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The placement config: its parser, and its load from the server, which stops at the hidden config
 * address and then backs off.
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionConfigManagerTest {

    @Test
    public void parserReadsCapsAndIntervalsOfEachPlacement() {
        FunctionConfigImpl config = new FunctionConfigImpl();
        // keys as the code reads them: placement "3" with every cap and interval 3
        config.parseConfig("{\"\":[{\"\":\"3\"}]}");
        assertEquals(3, config.getImpressionLimit("3"));
        assertEquals(3, config.getImpressionInterval("3"));
        assertEquals(3, config.getClickLimit("3"));
        assertEquals(3, config.getClickInterval("3"));
        assertEquals(0, config.getImpressionLimit("4"));
        assertEquals(0, config.getImpressionLimitForAll());
        assertEquals("[{\"\":\"3\"}]", config.getFunctionConfig());
        // the version entry shares the hidden key, so parsing stops before the cache expiry: default kept
        assertEquals(10800L, config.cacheExpireSeconds);
        assertEquals(8002, config.getConfigErrorCode());

        config.parseConfig("not json");
        assertNull(config.getFunctionConfig());
        assertEquals(8002, config.getConfigErrorCode());
    }

    @Test
    public void loadStopsAtTheHiddenAddressThenWaitsBeforeTheNextRequest() {
        FunctionConfigManager manager = new FunctionConfigManager(MediationManager.sSettings);
        IMaterialSettings settings = MediationManager.sSettings;
        FunctionConfigImpl config = manager.loadConfig(9);
        assertEquals(8004, config.getConfigErrorCode());
        assertEquals(1, settings.getFunctionConfigRequestTimes(9));
        assertEquals(8004, settings.getFunctionConfigErrorCode(9));
        long requested = settings.getFunctionConfigLastRequestTime(9);

        // within five minutes of a failed request no new one is made
        manager.loadConfig(9);
        assertEquals(1, settings.getFunctionConfigRequestTimes(9));
        assertEquals(requested, settings.getFunctionConfigLastRequestTime(9));
    }
}
