/*
 * Runs as a one-shot pre-draw hook on a VideoAdView and always returns true, so the frame is still
 * drawn.
 */
package com.daltedex.ads.naga.internal;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Once before the next draw, sizes the placeholder to the preview image's aspect within the view's width. */
public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoAdView view;

    public LayoutPreDrawListener(VideoAdView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering first keeps the resize from running again on each later frame.
        VideoAdView.removePreDrawListener(view, this);
        if (view.placeHolderBitmap != null && view.getWidth() > 0 && view.placeHolderView != null) {
            ViewGroup.LayoutParams params = view.placeHolderView.getLayoutParams();
            params.width = view.getWidth();
            // With a 1080-wide view and a 640×360 bitmap, the height is 1080 × 360 / 640 = 607
            // after integer division; max(1, …) guards a zero bitmap width.
            params.height = view.getWidth() * view.placeHolderBitmap.getHeight() / Math.max(1, view.placeHolderBitmap.getWidth());
            view.placeHolderView.setLayoutParams(params);
        }
        return true;
    }
}
