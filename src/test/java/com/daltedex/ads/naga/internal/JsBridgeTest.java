package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.daltedex.ads.naga.NagaAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /** The page's host as the landing page is: it keeps the tracking URLs a command hands it. */
    private static final class Host implements TrackingListener {
        TrackingParams tracking;

        @Override
        public void setFullscreen(boolean fullscreen) {}

        @Override
        public void setMuted(boolean muted) {}

        @Override
        public boolean hasEvent(String event) {
            return false;
        }

        @Override
        public void notifyEvent(String event) {}

        @Override
        public void notifyUrl(String url) {}

        @Override
        public void setAdditionTracking(TrackingParams additionTracking) {
            tracking = additionTracking;
        }
    }

    @Test
    public void commandsStopAtTheirHiddenNamesAtTheTrackingCommand() {
        NagaAds.init(RuntimeEnvironment.getApplication(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Host host = new Host();
        JsCommandHandler handler = new JsCommandHandler(host,
                new RewardJsBridge(activity, new WebViewScriptBridge(new WebView(activity))));
        // every command name (the installed-app check among them) is a hidden literal: a page's command
        // matches none of them, so it is dropped unanswered and the host is told nothing
        assertNull(handler.dispatch("{\"\":[\"http://127.0.0.1/t\"]}", "isAppInstalled"));
        assertNull(host.tracking);
        assertNull(handler.dispatch("{}", null));
    }

    @Test
    public void rewardVideoLoadFailureAnswersThroughTheBridge() {
        NagaAds.init(RuntimeEnvironment.getApplication(), null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        activity.setContentView(page);
        RewardJsBridge bridge = new RewardJsBridge(activity, new WebViewScriptBridge(page));
        // no options: the request has no app id and fails with INVALID_PARAMS, which the page is told
        bridge.showRewardVideo("{\"\":\"slot\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.contains(AdErrorCode.INVALID_PARAMS.message));

        // showing an id with no loaded ad is answered too (its status keys are hidden, so only that it answers)
        bridge.closeRewardVideo("{\"\":42}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(script, shadowOf(page).getLastEvaluatedJavascript());
    }
}
