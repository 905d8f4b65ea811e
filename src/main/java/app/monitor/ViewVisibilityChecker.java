package app.monitor;

import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Method;

public class ViewVisibilityChecker
{
  private static boolean isVisible(View view)
  {
    return (view != null) && (view.getVisibility() == 0);
  }

  private static boolean hasParent(View view) {
    return view.getParent() != null;
  }

  private static boolean hasWindowFocus(View view) {
    if (!view.hasWindowFocus()) {
      return false;
    }
    return true;
  }

  private static boolean hasEnoughVisibleArea(View view, int ratioPercent)
  {
    Rect rect = new Rect();
    boolean result = view.getGlobalVisibleRect(rect);
    if (!result) {
      return false;
    }
    long visibleArea = (long) rect.height() * rect.width();
    long totalArea = (long) view.getHeight() * view.getWidth();
    if ((totalArea <= 0L) || (visibleArea * 100L < totalArea * ratioPercent)) {
      return false;
    }

    return true;
  }

  private static boolean isScreenInteractive(Context context) throws Throwable
  {
    PowerManager pm = (PowerManager)context.getSystemService(StringDecoder.decode(""));
    Method method = null;
    if (pm != null)
      method = pm.getClass().getMethod(StringDecoder.decode(""), new Class[0]);
    if (method != null) {
      return ((Boolean)method.invoke(pm, new Object[0])).booleanValue();
    }
    return false;
  }

  private static boolean isShown(View view) {
    return (view != null) && (view.isShown());
  }

  private static boolean hasMinimumSize(View view, int viewType)
  {
    return (view.getWidth() >= minWidth(view, viewType)) && (view.getHeight() >= minHeight(view, viewType));
  }

  private static int minWidth(View view, int viewType)
  {
    if (viewType == 3) {
      Context appContext = view.getContext().getApplicationContext();
      DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
      int width = displayMetrics.widthPixels;
      return (int)(width * 0.7D);
    }
    return 50;
  }

  private static int minHeight(View view, int viewType)
  {
    if (viewType == 3) {
      Context appContext = view.getContext().getApplicationContext();
      DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
      int height = displayMetrics.heightPixels;
      return height / 2;
    }
    return 50;
  }

  // Returns 0 when the view counts as exposed, otherwise the code of the first failed check (-1 on error).
  public static int getExposureStatus(View view, int viewType)
  {
	  try {
	      if (!isScreenInteractive(view.getContext())) {
	        return 4;
	      }
	      if (!isShown(view)) {
	        return 1;
	      }
	      if (!hasMinimumSize(view, viewType)) {
	        return 6;
	      }
	      if (!isVisible(view)) {
	        return 2;
	      }
	      if (!hasParent(view)) {
	        return 5;
	      }
	      if (!hasWindowFocus(view)) {
	        return 7;
	      }
	      if (!hasEnoughVisibleArea(view, 20)) {
	        return 3;
	      }
	  } catch (Throwable e) {
		  return -1;
	  }


    return 0;
  }
}
