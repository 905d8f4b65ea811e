package com.daltedex.ads.naga.internal;

/** A view that an express ad was rendered into. */
public interface ExpressView {
}
