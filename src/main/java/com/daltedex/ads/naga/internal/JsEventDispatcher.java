package com.daltedex.ads.naga.internal;

/** Hands an event and its data to the page's script. */
public interface JsEventDispatcher extends Marker {
    void dispatchEvent(String event, String data);
}
