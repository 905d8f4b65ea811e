package app.monitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class DebugLog
{
  private static Boolean debuggable;

  public static void initDebugFlag(Context context)
  {
    if ((context != null) && (debuggable == null)) {
      ApplicationInfo flag = context.getApplicationInfo();
      debuggable = Boolean.valueOf((context.getApplicationInfo() != null) && ((flag.flags & 0x2) != 0));
    }
  }

  public static boolean isDebuggable() {
    return debuggable == null ? false : debuggable.booleanValue();
  }

  public static void logDebug(String tag, String msg)
  {
    if (isDebuggable())
      Log.d(tag, msg);
  }

  public static void logDebug(String tag, String msg, Throwable tr)
  {
    if (isDebuggable())
      Log.d(tag, msg, tr);
  }

  public static void log(String msg)
  {
    logDebug(DebugLog.class.getSimpleName(), msg);
  }
}
