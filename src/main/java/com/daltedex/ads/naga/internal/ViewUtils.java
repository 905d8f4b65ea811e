package com.daltedex.ads.naga.internal;

import android.graphics.Rect;
import android.view.View;

/** View helpers of the SDK. */
public class ViewUtils {
    /** Whether the view is shown on screen with at least the given width and height visible, in pixels. */
    public static boolean isVisible(View view, int minWidth, int minHeight) {
        if (view == null || !view.isShown() || view.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.width() >= minWidth && rect.height() >= minHeight;
    }
}
