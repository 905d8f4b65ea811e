/*
 * Checks that the interstitial forwarder passes exposure, click and dismiss to the public listener
 * in the order they are called. It also checks that a dismiss sent before any listener is set is
 * dropped without an error.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;

import com.daltedex.ads.naga.InterstitialAd;

import org.junit.Test;

public class InterstitialEventForwarderTest {

    @Test
    public void exposureClickAndDismissReachTheListener() {
        StringBuilder events = new StringBuilder();
        InterstitialEventForwarder forwarder = new InterstitialEventForwarder();
        // No listener is set yet, so this call must not throw and leaves no event behind.
        forwarder.handleDismiss(AdErrorCode.NO_AD);
        forwarder.listener = new InterstitialAd.AdListener() {
            @Override
            public void onAdDismiss() {
                events.append("dismiss;");
            }

            @Override
            public void onAdClicked() {
                events.append("click;");
            }

            @Override
            public void onAdExposed() {
                events.append("show;");
            }
        };
        // Exposure and click are called through the AdContainer type that the forwarder
        // implements.
        AdContainer container = forwarder;
        container.notifyExposed();
        container.notifyClicked();
        forwarder.handleDismiss(AdErrorCode.NO_AD);
        assertEquals("show;click;dismiss;", events.toString());
    }
}
