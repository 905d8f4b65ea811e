/*
 * Checks that a native express ad renders into a view and reports the rendered width in dp, then
 * reports one show and one click. It also checks that an ad with no creative fails to render, with
 * the INVALID_MATERIAL code. Both cases use the ad(...) helper, whose ads differ only in whether a
 * creative is present.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeExpressAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeExpressAdTest {

    /**
     * Records callbacks in order and keeps the rendered view, the width and the fail code for the
     * assertions.
     */
    private static final class Listener implements NativeExpressAd.ExpressAdInteractionListener {
        final StringBuilder events = new StringBuilder();
        View rendered;
        int widthDp;
        int failCode;

        @Override
        public void onRenderSuccess(View view, int widthDp, int heightDp) {
            rendered = view;
            this.widthDp = widthDp;
            events.append("rendered;");
        }

        @Override
        public void onRenderFail(View view, String message, int code) {
            failCode = code;
            events.append("failed;");
        }

        @Override
        public void onAdShow(View view) {
            events.append("shown;");
        }

        @Override
        public void onAdClicked(View view) {
            events.append("clicked;");
        }
    }

    /**
     * Builds a minimal ad with a media URL, an empty JSON template, and a creative that is either
     * present or null.
     */
    private static AdInfo ad(boolean withCreative) {
        AdInfo info = new AdInfo("ad-1");
        info.mediaConfig = new MediaConfig();
        info.mediaConfig.url = "http://127.0.0.1/image.png";
        info.mediaConfig.template = new JsonAdParams(new JSONObject(), null);
        info.mediaConfig.creative = withCreative ? new AdCreative() : null;
        return info;
    }

    @Test
    public void rendersAndReportsItsEventsOrFailsWithoutCreative() {
        Application app = RuntimeEnvironment.getApplication();
        NagaAds.init(app, null);
        NativeExpressAdImpl ad = new NativeExpressAdImpl(ad(true));
        Listener listener = new Listener();
        ad.setExpressInteractionListener(listener);
        // Render reports synchronously here: the listener is checked right after it, with no
        // looper drain.
        ad.render();
        assertNotNull(listener.rendered);
        // The view passed to the listener is the same object that getExpressAdView returns.
        assertSame(listener.rendered, ad.getExpressAdView());
        float density = app.getResources().getDisplayMetrics().density;
        // The width in dp is the screen width in pixels divided by density, rounded by adding 0.5
        // and truncating; for example, 320 px at density 1.0 gives 320.
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels / density + 0.5f), listener.widthDp);
        ad.view.onVisible();
        // Two visibility calls in a row must still produce a single shown event.
        ad.view.onVisible();
        ((ExpressAdView2) ad.view).templateView.clickListener.onClick(listener.rendered);
        // The click comes through the template view's click listener, called with the rendered
        // view, and adds one clicked event after shown.
        assertEquals("rendered;shown;clicked;", listener.events.toString());

        NativeExpressAdImpl empty = new NativeExpressAdImpl(ad(false));
        Listener failed = new Listener();
        empty.setExpressInteractionListener(failed);
        empty.render();
        assertEquals("failed;", failed.events.toString());
        // The render failure carries the INVALID_MATERIAL code.
        assertEquals(AdErrorCode.INVALID_MATERIAL.code, failed.failCode);
    }
}
