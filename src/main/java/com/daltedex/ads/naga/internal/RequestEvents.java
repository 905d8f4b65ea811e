package com.daltedex.ads.naga.internal;

/**
 * Request events of the ad views (such as a landing page's download start), written to the
 * SDK's log.
 */
public class RequestEvents {
    public static class Holder {
        public static final RequestEvents INSTANCE = new RequestEvents();
    }

    public void dispatch(String event, RequestSpec spec) {
        NagaUtils.log(event + " " + spec.adId + " " + spec.url);
    }
}
