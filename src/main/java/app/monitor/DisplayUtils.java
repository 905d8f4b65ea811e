package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * 获取屏幕相关信息，比如宽、高、密度等
 *
 */
public class DisplayUtils {
    public final static boolean isLollipopOrLater = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT;
    private static int screenDensity = -1;
    private static String screenSize = "";

    public static ScreenInfo screenInfo = new ScreenInfo();

    /** The status bar's height: the top of the window's visible frame. */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static final int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.widthPixels : 0;
    }

    public static final int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics != null ? displayMetrics.heightPixels : 0;
    }

    public static String getScreenSize(Context context) {
        if (StringUtils2.isEmpty(screenSize)) {
            if (context != null) {
                int screenWidth = getScreenWidth(context);
                int screenHeight = getScreenHeight(context);
                if (screenWidth > 0 && screenHeight > 0) {
                    screenSize = screenWidth + StringDecoder.decode("") + screenHeight;
                }
            }
        }
        return screenSize;
    }

    public static int getScreenDensity(Context context) {
        if (screenDensity == -1) {
            if (context != null) {
                DisplayMetrics dm = context.getApplicationContext().getResources()
                        .getDisplayMetrics();
                screenDensity = dm.densityDpi;
            }
        }
        return screenDensity;
    }

    public static class ScreenInfo {
    }
}
