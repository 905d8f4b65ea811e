package com.daltedex.ads.naga.internal;

import android.graphics.Rect;
import android.view.View;

/** View helpers of the SDK. */
public class ViewUtils {
    /** The activity the view is shown in, or null. */
    public static android.app.Activity findActivity(View view) {
        android.content.Context context = view.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether the view is shown on screen with at least the given width and height visible, in pixels. */
    public static boolean isVisible(View view, int minWidth, int minHeight) {
        if (view == null || !view.isShown() || view.getWindowVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.width() >= minWidth && rect.height() >= minHeight;
    }
}
