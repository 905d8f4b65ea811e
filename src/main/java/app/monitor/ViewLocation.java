package app.monitor;

import android.view.View;

public class ViewLocation {
    public int x;
    public int y;
    public int width;
    public int height;
    private String className;
    private static float scale = 0;

    public static ViewLocation capture(View view) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        ViewLocation location = new ViewLocation();
        location.className = view.getClass().getName();
        location.x = pos[0];
        location.y = pos[1];
        location.width = view.getWidth();
        location.height = view.getHeight();
        return location;
    }
}
