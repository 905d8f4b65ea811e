package app.monitor;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Works out at the end of an exposure how the view was seen: its exposure status
 * (ViewVisibilityChecker's code, 0 = exposed) and the share of its area that is visible.
 */
public class ExposureCalculator {
    private final int position;
    private final int viewType;
    private final String key;
    private WeakReference<View> viewRef;

    private ExposureCalculator(int position, int viewType, String key) {
        this.position = position;
        this.viewType = viewType;
        this.key = key;
    }

    public static ExposureCalculator create(int position, int viewType, String key) {
        return new ExposureCalculator(position, viewType, key);
    }

    public void attach(View view) {
        viewRef = new WeakReference<>(view);
    }

    public int getStatus() {
        View view = viewRef == null ? null : viewRef.get();
        return view == null ? -1 : ViewVisibilityChecker.getExposureStatus(view, viewType);
    }

    /** The visible share of the view's area, 0 to 1. */
    public float getValue() {
        View view = viewRef == null ? null : viewRef.get();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return 0f;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        return (float) rect.width() * rect.height() / ((float) view.getWidth() * view.getHeight());
    }

    public String getInfo() {
        return key + "@" + position + " type " + viewType;
    }
}
