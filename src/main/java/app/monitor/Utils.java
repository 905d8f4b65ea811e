package app.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

/**
 * Miscellaneous utility methods
 */
final class Utils {
  /**
   * Checks if a package is installed
   *
   * @param context     android context
   * @param packageName package name
   * @return true or false
   */
  static boolean isPackageInstalled(Context context, String packageName) {
    PackageManager packageManager = context.getPackageManager();
    try {
      PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
      return info != null;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Safely parses a string to long with a default value
   */
  static long parseLongOr(String value, long defaultValue) {
    long ret = defaultValue;
    try {
      ret = Long.parseLong(value);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * Safely parses a string to int with a default value
   */
  static int parseIntOr(String value, int defaultValue) {
    int ret = defaultValue;
    try {
      ret = Integer.parseInt(value);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return ret;
  }

  static void runInBackground(Runnable task) {
    runNamed(null, task);
  }

  /**
   * Executes a task in a background thread with an optional name.
   */
  static void runNamed(String name, Runnable task) {
    if (task == null) return;

    // Use default name if not provided
    if (TextUtils.isEmpty(name)) {
      name = StringDecoder.decode("");
    }
    // Create a wrapper that handles exceptions
    Runnable wrapper = new SafeRunnable(task, name);
    new Thread(wrapper, name).start();
  }

  /**
   * Safely puts a key-value pair into a map if both are non-null.
   */
  static <K, V> void putIfNotNull(Map<K, V> map, K key, V value) {
    if (key != null && value != null) {
      map.put(key, value);
    }
  }

  /**
   * A runnable wrapper that catches and logs exceptions during execution.
   */
  static class SafeRunnable implements Runnable {
    private final Runnable task;
    private final String threadName;
    private final String creationStack;

    SafeRunnable(Runnable task, String threadName) {
      this.task = task;
      this.threadName = threadName;
      Throwable t = new RuntimeException(StringDecoder.decode(""));
      this.creationStack = Log.getStackTraceString(t);
    }

    @Override
    public void run() {
      try {
        task.run();
      } catch (Exception e) {
        e.printStackTrace();
        DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + threadName + StringDecoder.decode("") + creationStack, e);
      }
    }
  }
}
