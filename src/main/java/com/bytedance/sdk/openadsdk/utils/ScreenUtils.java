package com.bytedance.sdk.openadsdk.utils;

import android.view.View;

/**
 * Where a view is on the screen and how large it is.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The view's x and y on the screen, or null without a view. */
    public static int[] getViewLocation(View view) {
        if (view == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /** The view's width and height, or null without a view. */
    public static int[] getViewSize(View view) {
        return view == null ? null : new int[]{view.getWidth(), view.getHeight()};
    }
}
