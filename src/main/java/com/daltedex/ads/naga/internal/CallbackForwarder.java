/*
 * A page callback for AdWebView2 that holds an ExpressAdView and its LoadCallback. It declares no
 * methods of its own.
 */
package com.daltedex.ads.naga.internal;

public class CallbackForwarder implements AdWebView2.PageCallback {
    public final ExpressAdView owner;
    public final ExpressAdView.LoadCallback callback;

    public CallbackForwarder(ExpressAdView owner, ExpressAdView.LoadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

}
