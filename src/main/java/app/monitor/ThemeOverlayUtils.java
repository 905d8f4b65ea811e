package app.monitor;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    private static final int[] themeAttrs =
            new int[] {android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    /**
     * If attr R.attr.materialThemeOverlay is set and differs from the current context theme, wraps
     * the context with a new context that uses the materialThemeOverlay.
     */
    public static Context wrapWithThemeOverlay(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes) {
        int materialThemeOverlayId =
                readMaterialThemeOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean wrapped = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;
        if (materialThemeOverlayId != 0 && !wrapped) {
            Context themedContext = new ContextThemeWrapper(context, materialThemeOverlayId);

            // Apply the view's own "theme" attribute, read from the original context, on top of the overlay.
            int themeId = readThemeAttr(context, attributeSet);
            if (themeId != 0) {
                themedContext.getTheme().applyStyle(themeId, /* force= */ true);
            }
            return themedContext;
        }
        return context;
    }

    private static int readThemeAttr(Context context, AttributeSet attributeSet) {
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int explicitTheme = themeArray.getResourceId(0, 0);
        int materialTheme = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // The android:theme attribute takes precedence over the app theme attribute.
        return explicitTheme != 0 ? explicitTheme : materialTheme;
    }

    private static int readMaterialThemeOverlayId(
            Context context,
            AttributeSet attributeSet,
            int defStyleAttr,
            int defStyleRes) {
        TypedArray themeArray =
                context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = themeArray.getResourceId(0, 0);
        themeArray.recycle();
        return materialThemeOverlayId;
    }
}
