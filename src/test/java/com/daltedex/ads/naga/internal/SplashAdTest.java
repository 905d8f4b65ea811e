/*
 * Drives the splash path in Robolectric and expects the SDK to be set up by NagaAds.init first.
 * One test hands a cached AdInfo to SplashAdCallback.onAdResponse on a hand-wired
 * SplashAdPresenter: a media timestamp still ahead of SystemClock.elapsedRealtime() must yield an
 * ad with a view, and a past one must yield NO_AD. The other starts a real
 * NagaAdLoader.loadSplashAd and pumps the main looper until the listener reports an outcome.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * Records one request's outcome; onError keeps only the first code, so a later error cannot
     * replace the one the assertions check.
     */
    private static final class Listener implements NagaAdLoader.SplashAdListener {
        SplashAd ad;
        Integer errorCode;

        @Override
        public void onSplashAdLoaded(SplashAd ad) {
            this.ad = ad;
        }

        @Override
        public void onError(int code, String message) {
            if (errorCode == null) {
                errorCode = code;
            }
        }
    }

    /**
     * Smallest cached ad the callback takes: an id, a MediaConfig whose timestamp acts as the
     * expiry against elapsedRealtime, and an empty creative.
     */
    private static AdInfo cachedAd(long expiry) {
        AdInfo info = new AdInfo("ad-1");
        info.mediaConfig = new MediaConfig();
        info.mediaConfig.timestamp = expiry;
        info.mediaConfig.creative = new AdCreative();
        return info;
    }

    /**
     * Sets the request and listener fields directly, the state the loader would otherwise put
     * there before a response arrives.
     */
    private static SplashAdPresenter presenter(Application app, Listener listener) {
        SplashAdPresenter presenter = new SplashAdPresenter(app);
        presenter.adRequest = AdRequestInfo.create(NagaAdLoader.TYPE_SPLASH, new NagaAdSlot("splash"));
        presenter.listener = listener;
        return presenter;
    }

    @Test
    public void unexpiredCachedAdIsShownAndAnExpiredOneReportsNoAd() {
        Application app = RuntimeEnvironment.getApplication();
        NagaAds.init(app, new NagaOptions("app", "channel"));

        Listener shown = new Listener();
        SplashAdPresenter presenter = presenter(app, shown);
        // Expiry one minute ahead; for example, now 5_000 gives 65_000, so the ad is still fresh.
        AdInfo fresh = cachedAd(SystemClock.elapsedRealtime() + 60_000);
        new SplashAdCallback(presenter).onAdResponse(fresh);
        assertNotNull(shown.ad);
        assertNotNull(shown.ad.getView());
        // The shown ad's controller must be the listener attached to the AdInfo, so ad events
        // reach the same object.
        assertEquals(shown.ad.controller, fresh.adListener);
        assertNull(shown.errorCode);

        Listener expired = new Listener();
        // One millisecond in the past is enough to count as expired.
        new SplashAdCallback(presenter(app, expired)).onAdResponse(cachedAd(SystemClock.elapsedRealtime() - 1));
        assertNull(expired.ad);
        assertEquals(Integer.valueOf(AdErrorCode.NO_AD.code), expired.errorCode);
    }

    @Test
    public void launchReadsTheCacheUpToItsHiddenFileNameAndReportsNoAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NagaAds.init(app, new NagaOptions("app", "channel"));
        Listener listener = new Listener();
        new NagaAdLoader(app).loadSplashAd(new NagaAdSlot("splash"), listener);
        // The load finishes off the main thread; up to 200 rounds of 25 ms (about five seconds)
        // sleep and drain the main looper, stopping once an error is recorded.
        for (int i = 0; i < 200 && listener.errorCode == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the cache file's name is a hidden literal: nothing is read, so there is no ad to show
        assertNull(listener.ad);
        assertEquals(Integer.valueOf(AdErrorCode.NO_AD.code), listener.errorCode);
    }
}
