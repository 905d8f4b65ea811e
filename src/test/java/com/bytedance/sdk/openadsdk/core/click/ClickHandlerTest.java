/*
 * Checks two click handlers under Robolectric. BaseClickHandler, set as both touch and click
 * listener, starts an ACTION_VIEW activity for the ad's web URL and reports result code -1 to its
 * listener. DrawVideoClickHandler, for an ad with mode 5 and interaction type 2, opens the draw
 * URL on a plain click and reports 2. Started activities are read from the shadow application
 * rather than launched.
 */
package com.bytedance.sdk.openadsdk.core.click;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ad click (K10): the touch and click on the ad's view open its landing page and tell the click listener;
 * a draw video ad's click outside its video is handled by its interaction type.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    @Test
    public void clickOpensLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app); // as the SDK's provider does when the process starts
        AdInfo ad = new AdInfo();
        ad.setAdId("7");
        ad.setWebUrl("http://127.0.0.1:1/landing");
        BaseClickHandler handler = new BaseClickHandler(app, ad, "feed", 5);
        List<Integer> statuses = new ArrayList<>();
        handler.setListener((view, resultCode) -> statuses.add(resultCode));
        View view = new View(app);
        view.setOnTouchListener(handler);
        view.setOnClickListener(handler);
        // The down event is dispatched before performClick so the handler receives a touch before
        // the click, in the order a real tap produces.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.performClick();

        // getNextStartedActivity pops the first queued intent, so this reads the one the click
        // started; it would be null had none started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:1/landing"), started.getData());
        // Exactly one callback with -1, so the click was reported once.
        assertEquals(List.of(-1), statuses);
    }

    @Test
    public void drawVideoClickOutsideVideoOpensLandingByInteractionType() {
        Application app = RuntimeEnvironment.getApplication();
        SdkContext.setContext(app);
        AdInfo ad = new AdInfo();
        ad.setAdId("8");
        ad.setWebUrl("http://127.0.0.1:1/draw");
        ad.setAdMode(5);
        // The interaction type is given both inside the extra JSON and through the setter; the
        // test does not show which one the handler reads.
        ad.setExtraInfo("{\"interaction_type\":2}");
        ad.setInteractionType(2);
        DrawVideoClickHandler handler = new DrawVideoClickHandler(app, ad, "draw", 9);
        List<Integer> statuses = new ArrayList<>();
        handler.setListener((view, resultCode) -> statuses.add(resultCode));
        View view = new View(app);
        view.setOnClickListener(handler);
        view.performClick();

        assertEquals(Uri.parse("http://127.0.0.1:1/draw"), shadowOf(app).getNextStartedActivity().getData());
        // Here the listener gets the interaction type 2 as its result code, unlike the -1 from the
        // base handler.
        assertEquals(List.of(2), statuses);
    }
}
