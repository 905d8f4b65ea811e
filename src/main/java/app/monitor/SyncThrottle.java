package app.monitor;

import java.util.concurrent.TimeUnit;

/**
 * Throttles syncs if triggered more than once in the specified constant interval.
 */
public class SyncThrottle {
  private static final long INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(20);
  private static long lastRunMillis;

  public static void triggerThrottledSync() {
    long millis = System.currentTimeMillis();
    if (Math.abs(millis - lastRunMillis) > INTERVAL_MILLIS) {
      lastRunMillis = millis;
      TaskDispatcher.getInstance().flush();
    }
  }
}
