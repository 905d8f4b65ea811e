/*
 * Shows a loaded bitmap in a VideoAdView's placeholder. Null bitmaps are ignored, and so are
 * results that arrive after the owner is stopped.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;

public class ImageLoadCallback implements BlurTask.Callback2 {
    public final VideoAdView owner;

    public ImageLoadCallback(VideoAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null || owner.stopped) return;

        owner.placeHolderView.setImageBitmap(bitmap);
    }
}
