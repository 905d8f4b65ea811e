/*
 * Drives several ad slot types inside a Robolectric activity and checks what each builds, shows
 * and removes once the paused main looper is idled. A splash slot's request URL carries its
 * placement id, width and ct 7. Its loaded ad lands as one TextView in the given layout, unless
 * the slot is closed before the looper runs. An interstitial shows nothing before loadAd, then
 * places its ad view in the slot base and the base in the cache view, and clears both on close.
 * The game interstitial, the slot held in banner, and the JsSdkSlot are checked for answers that
 * do not render or that end in error events.
 */
package com.baidu.mobads.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.production.interstitial.InterstitialSlot;
import com.baidu.mobads.production.jssdk.JsSdkSlot;
import com.baidu.mobads.production.interstitial2.InterstitialAd2;
import com.baidu.mobads.production.splash.SplashAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProductionSlotTest {
    /**
     * Kept so the After method can put back whatever default handler was set before the test ran.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    private Activity activity() {
        // setup() takes the activity through create, start and resume, so views built on it have a
        // live activity context.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void splashRequestsItsSlotAndShowsTheLoadedAdInItsLayout() {
        Activity activity = activity();
        RelativeLayout layout = new RelativeLayout(activity);
        // The 640 passed here comes back as the request's w parameter below.
        SplashAd splash = new SplashAd(activity, layout, "splash-1", true, 640, 960, 0, 3000);

        splash.request();
        // The load completes through messages on the main looper, which Robolectric keeps paused
        // until idled; the assertions below hold only after this call.
        shadowOf(Looper.getMainLooper()).idle();

        Uri request = Uri.parse(splash.getSplashSlot().getRequestUrl());
        assertEquals("splash-1", request.getQueryParameter("apid"));
        assertEquals("640", request.getQueryParameter("w"));
        assertEquals("7", request.getQueryParameter("ct"));
        assertEquals(1, layout.getChildCount());
        assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("splash-1"));
    }

    @Test
    public void aSplashClosedBeforeItsAdLoadsShowsNothing() {
        Activity activity = activity();
        RelativeLayout layout = new RelativeLayout(activity);
        SplashAd splash = new SplashAd(activity, layout, "splash-2", false, 640, 960, 0, 3000);

        splash.request();
        // Closing before the looper is idled means the load result arrives after close, and it
        // must add nothing to the layout.
        splash.close();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void interstitialShowsItsLoadedAdOnceWithThePreRollCountdownAndRemovesItWhenStopped() {
        Activity activity = activity();
        RelativeLayout slotBase = new RelativeLayout(activity);
        RelativeLayout cache = new RelativeLayout(activity);
        InterstitialSlot slot = new InterstitialSlot(activity, slotBase, true, AdSize.InterstitialForVideoBeforePlay, "int-1");

        // Called before loadAd, this shows nothing, so the cache view stays empty.
        slot.showAd(activity, cache);
        assertEquals(0, cache.getChildCount());
        slot.loadAd(600, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(slot.isAdReady());

        slot.showAd(activity, cache);
        shadowOf(Looper.getMainLooper()).idle();
        View ad = slot.adContainer.getAdView();
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(slotBase, ad.getParent());
        assertEquals(2, slotBase.getChildCount());
        assertTrue(((TextView) ad).getText().toString().contains("int-1"));
        // After a second showAd the cache still has one child, so showing twice does not add the
        // slot base twice.
        slot.showAd(activity, cache);
        assertEquals(1, cache.getChildCount());

        slot.close();
        shadowOf(Looper.getMainLooper()).idle();
        // Close detaches the slot base from the cache and empties it, and isAdReady turns false,
        // so the slot must load again before another show.
        assertNull(slotBase.getParent());
        assertEquals(0, slotBase.getChildCount());
        assertFalse(slot.isAdReady());
    }

    @Test
    public void gameInterstitialKeepsItsAnswerButLeavesRenderingToTheContainer() {
        Activity activity = activity();
        RelativeLayout slotBase = new RelativeLayout(activity);
        InterstitialAd2 ad = new InterstitialAd2(activity, slotBase, true, "game-1");

        ad.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("game-1", ad.getAdResponseInfo().getPrimaryAdInstanceInfo().getAdId());
        // The response is kept with the placement id as its ad id, yet isAdLoaded stays false, and
        // the showAd below leaves the slot base unattached.
        assertFalse(ad.isAdLoaded());

        ad.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(slotBase.getParent());
    }

    @Test
    public void bannerAndHybridSlotsReportFailureForTheAnswerTheyBuildFromHiddenText() {
        Activity activity = activity();
        RelativeLayout layout = new RelativeLayout(activity);
        com.baidu.mobads.production.a.a banner = new com.baidu.mobads.production.a.a(activity, layout, "banner-1", true);
        JsSdkSlot hybrid = new JsSdkSlot(new WebView(activity));
        List<IOAdEvent> errors = new ArrayList<>();
        // errors::add is the listener, so each error event fired is recorded once; two slots give
        // the two expected entries.
        banner.addEventListener(AdProduction.EVENT_ERROR, errors::add);
        hybrid.addEventListener(AdProduction.EVENT_ERROR, errors::add);

        banner.triggerLoad();
        hybrid.triggerLoad();
        // Both loads finish through the main looper, so errors fills only after idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, errors.size());
        assertEquals("banner-1", banner.getProdInfo().getAdPlacementId());
        assertNull(banner.getAdResponseInfo());
        assertEquals(0, layout.getChildCount());
        // For about:blank, handleUrlLoading returns false even with a null view, leaving the URL
        // for the WebView to load itself.
        assertFalse(hybrid.handleUrlLoading(null, "about:blank"));
    }
}
