package app.monitor;

import android.view.View;

/** A view's size and place on the screen. */
public class ViewMetrics {
    public int width;
    public int height;
    public int x;
    public int y;

    public static ViewMetrics measure(View view) {
        ViewMetrics metrics = new ViewMetrics();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        metrics.width = view.getWidth();
        metrics.height = view.getHeight();
        metrics.x = location[0];
        metrics.y = location[1];
        return metrics;
    }

    /** The view's box on the screen as "x,y,width,height". */
    public static String snapshot(View view) {
        ViewMetrics metrics = measure(view);
        return metrics.x + "," + metrics.y + "," + metrics.width + "," + metrics.height;
    }
}
