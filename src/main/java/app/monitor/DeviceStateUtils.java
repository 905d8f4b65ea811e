package app.monitor;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

public class DeviceStateUtils
{
  public static boolean isKeyguardLocked(Context context)
  {
    try
    {
      KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(StringDecoder.decode(""));
      if (Build.VERSION.SDK_INT >= 16) {
        return keyguardManager.isKeyguardLocked();
      }
    }
    catch (Exception e)
    {
    }
    return false;
  }

  public static boolean isKeyguardSecure(Context context) {
    KeyguardManager km = (KeyguardManager)context.getSystemService(StringDecoder.decode(""));
    if ((Build.VERSION.SDK_INT >= 16) && (km != null)) {
      return km.isKeyguardSecure();
    }
    return false;
  }

  public static boolean isScreenOn(Context context)
  {
    PowerManager powerManager = (PowerManager)context.getSystemService(StringDecoder.decode(""));
    if (powerManager != null) {
      return powerManager.isScreenOn();
    }
    return false;
  }

  public static boolean isPowerInteractive(Context context) {
    try {
      PowerManager powerManager = (PowerManager)context.getSystemService(StringDecoder.decode(""));
      Method method = PowerManager.class.getMethod(StringDecoder.decode(""), new Class[0]);
      return ((Boolean)method.invoke(powerManager, new Object[0])).booleanValue();
    } catch (Exception e) {
      e.printStackTrace(); }
    return false;
  }

  public static boolean isViewShown(View view)
  {
    return (view != null) && (view.isShown());
  }

  public static boolean isCharging(Context context) {
    boolean isCharging = false;
    try {
      IntentFilter ifilter = new IntentFilter(StringDecoder.decode(""));
      Intent batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);
      if (batteryStatus == null)
      {
        return false;
      }
      int status = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
      isCharging = (status == 1) || (status == 2);
    } catch (RuntimeException e) {
    }
    return isCharging;
  }

  public static String getCurrentProcessName(Context context)
  {
    int pid = Process.myPid();
    String processName = null;
    ActivityManager mActivityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(""));
    List<ActivityManager.RunningAppProcessInfo> appProcessList = mActivityManager.getRunningAppProcesses();
    if (appProcessList == null)
    {
      return null;
    }
    for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList)
    {
      if (appProcess.pid == pid) {
        processName = appProcess.processName;
        break;
      }
    }
    return processName;
  }

  public static String listToString(List list)
  {
    if (list != null)
    {
      String listString = list.toString();
      listString = listString.replace(StringDecoder.decode(""), "");
      listString = listString.replace(StringDecoder.decode(""), "");
      listString = listString.replace(" ", "");
      return listString;
    }
    return null;
  }

  public static String classifyString(String netType)
  {
    if (netType != null)
    {
      if (netType.contains(StringDecoder.decode(""))) {
        return StringDecoder.decode("");
      }
      return StringDecoder.decode("");
    }

    return null;
  }
}
