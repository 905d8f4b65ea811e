/*
 * Checks a rewarded video ad's path from load to screen. The loader is given one minimal AdInfo
 * directly through onAdsLoaded and hands back a RewardedVideoAd. The first show starts the
 * RewardedVideoLauncher activity, and a second show starts nothing. Building and then destroying
 * that activity with the started intent produces one shown event followed by one dismissed event.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.RewardedVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.prefcache.RewardedVideoLauncher;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void loadedAdShowsOnceOnTheRewardScreenWhichReportsShownAndDismissed() {
        Application app = RuntimeEnvironment.getApplication();
        StringBuilder events = new StringBuilder();
        RewardedVideoAd[] loaded = new RewardedVideoAd[1];
        RewardedVideoLoader loader = new RewardedVideoLoader(app);
        // Only the loaded callback matters here; the cached and error callbacks are left empty.
        loader.listener = new NagaAdLoader.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded(RewardedVideoAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onRewardedVideoAdCached() {}

            @Override
            public void onError(int code, String message) {}
        };
        AdInfo info = new AdInfo("ad-1");
        info.mediaConfig = new MediaConfig();
        // Feeds the result straight to the loader, so no network load happens.
        loader.onAdsLoaded(Collections.singletonList(info));
        assertNotNull(loaded[0]);
        loaded[0].setAdListener(new RewardedVideoAd.AdListener() {
            @Override
            public void onAdDismiss() {
                events.append("dismissed;");
            }

            @Override
            public void onAdExposed() {
                events.append("shown;");
            }

            @Override
            public void onAdClicked() {}

            @Override
            public void onAdRewarded(boolean rewarded, String rewardName, int rewardAmount) {}
        });

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        loaded[0].show(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The started intent must target the launcher activity.
        assertEquals(RewardedVideoLauncher.class.getName(), started.getComponent().getClassName());
        loaded[0].show(host);
        // A second show on the same ad starts no activity.
        assertNull(shadowOf(host).getNextStartedActivity());

        // Built from the captured intent, so the screen receives what show put into it; setup runs
        // the activity through create, start and resume.
        ActivityController<RewardedVideoLauncher> screen = Robolectric.buildActivity(RewardedVideoLauncher.class, started).setup();
        screen.destroy();
        // Setup produces the shown event and destroy produces the dismissed event, in that order.
        assertEquals("shown;dismissed;", events.toString());
    }
}
