package com.daltedex.ads.naga.internal;

/** Told when an image could not be loaded into its view. */
public interface ImageLoadListener {
    void onLoadFailed(DrawableTarget target);
}
