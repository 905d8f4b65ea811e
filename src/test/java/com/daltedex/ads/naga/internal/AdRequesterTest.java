/*
 * Exercises the naga ad internals under Robolectric: request validation and the load path, reply
 * parsing into AdInfo and MediaConfig, the reward check, and the config fetch. The load and reward
 * calls finish on other threads and report through the main looper, so the tests poll with short
 * sleeps while idling it. Global state matters: NagaAds.options is cleared first so the request
 * lacks an app id. NagaAds.init later supplies the app id that AdRequestInfo.create copies.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.daltedex.ads.naga.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRequesterTest {

    /**
     * Records whichever callback fires; await stops as soon as either field is set.
     */
    private static final class Result implements AdRequester.LoadCallback {
        List<AdInfo> ads;
        AdErrorCode error;

        @Override
        public void onAdsLoaded(List<AdInfo> list) {
            ads = list;
        }

        @Override
        public void onAdsFailed(AdErrorCode code) {
            error = code;
        }

        void await() throws InterruptedException {
            // Up to 200 passes of 25 ms, about 5 s; each idles the main looper so a callback
            // posted there runs and sets ads or error.
            for (int i = 0; i < 200 && ads == null && error == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void slotWithoutAppIdFailsWithInvalidParamsAndAValidOneReachesTheHiddenAdServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NagaAds.options = null;
        Result result = new Result();
        new AdRequester().load(app, AdRequestInfo.create(1, new NagaAdSlot("placement")), result);
        // Checked without await, so with no options the failure is reported synchronously inside
        // load.
        assertSame(AdErrorCode.INVALID_PARAMS, result.error);

        NagaAds.init(app, new NagaOptions("app", "channel"));
        AdRequestInfo request = AdRequestInfo.create(1, new NagaAdSlot("placement").setPlacementItemIds("a", "b"));
        assertEquals("app", request.appId);
        assertEquals("aGw==b", request.placementItemIds);
        result = new Result();
        new AdRequester().load(app, request, result);
        result.await();
        // the ad server's address is a hidden literal: the request takes its failure path
        assertSame(AdErrorCode.NO_AD, result.error);
    }

    @Test
    public void responseParsesIntoTheAdTheViewsRead() throws Exception {
        AdConfigTask task = new AdConfigTask(RuntimeEnvironment.getApplication());
        // The slot extra set on the task's own AdInfo is expected on every parsed ad.
        task.adInfo.putExtra("slot", "placement");
        // the response's keys are hidden literals, so each object has the one key ""
        String ad = "{\"\":{\"\":30}}";
        // Read before parsing; Robolectric's clock stays still unless advanced, so the expected
        // timestamp is exactly now plus 30 s.
        long now = SystemClock.elapsedRealtime();
        // The ad object is placed in an ads array next to code 0.
        List<AdInfo> ads = task.parseReply("{\"code\":0,\"ads\":[" + ad + "]}");

        assertEquals(1, ads.size());
        assertEquals("placement", ads.get(0).getExtra("slot"));
        MediaConfig config = ads.get(0).mediaConfig;
        // Because every key is "", each field reads the same entry. The title gets the inner
        // object as text, the numeric fields get 30, and the timestamp adds 30 × 1000 ms to the
        // clock.
        assertEquals("{\"\":30}", config.title);
        assertEquals(30, config.settings.widthDp);
        assertEquals(now + 30 * 1000, config.timestamp);
        assertNotNull(config.creative);
        assertEquals(30, config.creative.firstInt);
        assertEquals("30", config.creative.firstString);
        assertEquals(30, config.template.getInt(""));
        // The callback's request id ties each parsed ad back to the task's adId.
        assertEquals(task.adInfo.adId, config.callback.requestId);
        // A reply with code 0 but no ads array gives an empty list rather than null.
        assertTrue(task.parseReply("{\"code\":0}").isEmpty());
    }

    @Test
    public void rewardCheckAtTheHiddenAddressRefusesTheReward() throws Exception {
        List<Object> rewarded = new ArrayList<>();
        RewardListenerAdapter adapter = new RewardListenerAdapter();
        adapter.listener = new RewardedVideoAd.AdListener() {
            @Override public void onAdDismiss() { }
            @Override public void onAdExposed() { }
            @Override public void onAdClicked() { }

            @Override
            public void onAdRewarded(boolean ok, String name, int amount) {
                rewarded.add(ok);
                rewarded.add(name);
                rewarded.add(amount);
            }
        };
        AdReporter reporter = new AdReporter(RuntimeEnvironment.getApplication(), adapter);
        // The name and amount set here come back unchanged alongside the refusal.
        reporter.rewardName = "coins";
        reporter.rewardAmount = 5;
        AdInfo ad = new AdInfo("ad");
        ad.mediaConfig = new MediaConfig();
        ad.mediaConfig.creative = new AdCreative();
        reporter.report(ad, 30000);
        // Same 5 s polling as Result.await, ended once the listener has added anything.
        for (int i = 0; i < 200 && rewarded.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, rewarded.size());
        // ok is false while the name and amount still pass through, so the listener hears of a
        // refused reward rather than receiving nothing.
        assertFalse((Boolean) rewarded.get(0));
        assertEquals("coins", rewarded.get(1));
        assertEquals(5, rewarded.get(2));
    }

    @Test
    public void encryptedAppListFetchStopsAtTheHiddenAddress() throws Exception {
        NagaAds.init(RuntimeEnvironment.getApplication(), new NagaOptions("app", "channel"));
        try {
            // call runs directly on the test thread; an IOException is the only accepted outcome,
            // and returning normally fails the test.
            new ConfigFetchTask(RuntimeEnvironment.getApplication()).call();
            fail();
        } catch (IOException expected) {
            // the SDK server's address is a hidden literal
        }
    }
}
