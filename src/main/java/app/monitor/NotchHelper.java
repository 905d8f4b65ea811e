package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchHelper {
    private static final String manufacturerNotchClass = StringDecoder.decode("");
    private static final String notchKey = StringDecoder.decode("");
    private static final String notchClass = StringDecoder.decode("");
    private static final String notchUtilClass = StringDecoder.decode("");
    private static final String notchFeature = StringDecoder.decode("");

    /**
     * 判断是否存在刘海屏
     */
    public static boolean hasNotch(Activity activity) {
        if (activity == null) {
            return false;
        }

        return hasManufacturerNotch(activity)
                || hasNotchByClass(activity)
                || hasNotchFeature(activity)
                || hasNotchByFlag(activity)
                || hasDisplayCutout(activity);

    }

    /**
     * 判断是否存在cutout，存在则为刘海屏 API 28
     */
    private static boolean hasDisplayCutout(Activity activity) {
        return getDisplayCutout(activity) != null;
    }

    private static DisplayCutout getDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    return windowInsets.getDisplayCutout();
                }
            }
        }
        return null;
    }

    /**
     * 按设备厂商通过反射读取的属性值判断刘海屏
     */
    private static boolean hasManufacturerNotch(Context context) {
        int hasNotch = 0;
        if (StringDecoder.decode("").equals(Build.MANUFACTURER)) {
            try {
                ClassLoader classLoader = context.getClassLoader();
                Class clazz = classLoader.loadClass(manufacturerNotchClass);
                Method method = clazz.getMethod(StringDecoder.decode(""), String.class, int.class);
                hasNotch = (Integer) method.invoke(clazz, notchKey, 0);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (ClassNotFoundException e) {
            }
        }

        return hasNotch == 1;
    }


    /**
     * 通过反射调用无参方法判断刘海屏
     */
    private static boolean hasNotchByClass(Context context) {
        boolean hasNotch;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(notchClass);
            Method method = clazz.getMethod(StringDecoder.decode(""));
            hasNotch = (boolean) method.invoke(clazz);
        } catch (Exception e) {
            hasNotch = false;
        }
        return hasNotch;
    }

    /**
     * 通过反射按标志位判断刘海屏
     */
    private static boolean hasNotchByFlag(Context context) {
        boolean hasNotch;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class clazz = classLoader.loadClass(notchUtilClass);
            Method method = clazz.getMethod(StringDecoder.decode(""), int.class);
            hasNotch = (Boolean) method.invoke(clazz, 0x00000020);
        } catch (Exception e) {
            hasNotch = false;
        }
        return hasNotch;
    }


    /**
     * 通过系统特性判断刘海屏
     */
    private static boolean hasNotchFeature(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.hasSystemFeature(notchFeature);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断刘海屏高度
     */
    public static int getNotchHeight(Activity activity) {
        int height = DisplayUtils.getStatusBarHeight(activity);
        DisplayCutout displayCutout = getDisplayCutout(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && displayCutout != null) {
            // P 或以上系统
            Configuration configuration = activity.getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                height = displayCutout.getSafeInsetTop(); // 竖屏状态
            } else {
                if (displayCutout.getSafeInsetLeft() == 0) {
                    height = displayCutout.getSafeInsetRight(); // 预留给 Cutout 的空间
                } else {
                    height = displayCutout.getSafeInsetLeft();
                }
            }
        } else {
            // Cutout API 没有获取到
            int detectedHeight = 0;
            if (hasManufacturerNotch(activity)) {
                detectedHeight = getSystemDimensionSize(activity);
            }
            if (hasNotchByClass(activity)) {
                detectedHeight = getNotchSize(activity)[1]; // 只获取到高度
            }
            if (hasNotchByFlag(activity)) {
                int notchHeight = dpToPx(activity, 32); // pixels
                detectedHeight = Math.max(notchHeight, height);
            }
            if (hasNotchFeature(activity)) {
                int notchHeight = 80;
                height = Math.max(notchHeight, height);
            } else {
                // 不支持该系统特性时使用上面检测到的高度
                height = detectedHeight;
            }
        }

        return height;
    }

    private static int getSystemDimensionSize(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    private static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class clazz = cl.loadClass(notchClass);
            Method method = clazz.getMethod(StringDecoder.decode(""));
            ret = (int[]) method.invoke(clazz);
        } catch (Exception e) {
            // 获取失败时返回默认值
        }
        return ret;
    }

    private static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
