package com.daltedex.ads.naga;

/** Told when the user dismisses an ad with its dislike control: the choice's position and text. */
public interface DislikeInteractionCallback {
    void onSelected(int position, String value);
}
