package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.List;

// Watch dog for monitoring
public class WatchdogMonitor {
    private static MonitorListener listener;
    private static LaunchCounter launchCounter;
    public static String processName;
    public static long startTime = SystemClock.elapsedRealtime();
    public static int pid = android.os.Process.myPid();
    private static boolean started = false;

    private static ConfigStore2 store;
    private static Context context;

    public static void init(Context context, MonitorListener listener, LaunchCounter launchCounter ) {
        processName = getProcessSuffix(context);
        WatchdogMonitor.listener = listener;
        WatchdogMonitor.launchCounter = launchCounter;
        WatchdogMonitor.context = context;
        store = new ConfigStore2(context, StringDecoder.decode(""));
        startThreads();
    }


    private static String buildKey(final String key, final String processName) {
        return String.format(StringDecoder.decode(""), key, processName);
    }

    private static void reportStats(final String processName) {
        final long userTime = store.getLong(buildKey(StringDecoder.decode(""), processName));
        if (userTime == 0) {
            return;
        }
        final HashMap<String, String> report = new HashMap<String, String>();
        final long startTime = store.getLong(buildKey(StringDecoder.decode(""), processName));
        final long activeTime = store.getLong(buildKey(StringDecoder.decode(""), processName));
        final long anrTime = store.getLong(buildKey(StringDecoder.decode(""), processName));
        final long anrCount = store.getLong(buildKey(StringDecoder.decode(""), processName));
        report.put(StringDecoder.decode(""), "" + startTime);
        report.put(StringDecoder.decode(""), "" + activeTime);
        report.put(StringDecoder.decode(""), "" + anrTime);
        report.put(StringDecoder.decode(""), "" + anrCount);
        report.put(StringDecoder.decode(""), Build.VERSION.SDK_INT + "");
        boolean isGranted = ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
        report.put(StringDecoder.decode(""), "" + isGranted);
        report.put(StringDecoder.decode(""), "" + launchCounter.getLaunchCount());

        listener.onEvent(StringDecoder.decode(""), report);
    }

    private static void resetCounters(final String processName) {
        store.putLong(buildKey(StringDecoder.decode(""), processName), startTime);
        store.putLong(buildKey(StringDecoder.decode(""), processName), 0);
        store.putLong(buildKey(StringDecoder.decode(""), processName), 0);
        store.putLong(buildKey(StringDecoder.decode(""), processName), 0);
    }

    private static void startThreads() {
        if (started) return;

        started = true;
        final long lastSeenAlive = store.getLong(StringDecoder.decode(""), 0);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + (System.currentTimeMillis() - lastSeenAlive));
        if (System.currentTimeMillis() - lastSeenAlive > 15000) {
            // the lastSeenAlive is older than 15 seconds means that the lastSeenAlive data belongs to the
            // previous run of the same process, not the current
            reportStats(processName);
            resetCounters(processName);
        } else {
            startTime = store.getLong(buildKey(StringDecoder.decode(""), processName), startTime);
        }

        // this is a life sign thread, writes timestamp each second.
        // it helps us determine whether the process is killed by system
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        new Thread(new Runnable() {
            public void run() {
                long lastCheckTime = SystemClock.elapsedRealtime();
                while (true) {
                    long currentTime = SystemClock.elapsedRealtime();
                    store.putLong(buildKey(StringDecoder.decode(""), processName), currentTime - startTime);
                    store.putLong(buildKey(StringDecoder.decode(""), processName), currentTime);
                    long timeDiff = currentTime - lastCheckTime;
                    if (timeDiff > 180000) {
                        store.addLong(buildKey(StringDecoder.decode(""), processName), timeDiff);
                        store.addLong(buildKey(StringDecoder.decode(""), processName), 1);
                    }
                    lastCheckTime = currentTime;
                    try {
                        if (currentTime - startTime < 60000) {
                            Thread.sleep(1000);
                        } else if (currentTime - startTime < 300000) {
                            Thread.sleep(5000);
                        } else {
                            Thread.sleep(60000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
    public static String getProcessSuffix(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processList = null;
        try {
            processList = activityManager.getRunningAppProcesses();
        } catch (Exception ignored) {
        }
        if (processList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.pid == android.os.Process.myPid() && !TextUtils.isEmpty(process.processName)) {
                int seperatorIndex = process.processName.lastIndexOf(StringDecoder.decode(""));
                if (seperatorIndex >= 0) {
                    return process.processName.substring(seperatorIndex + 1);
                } else {
                    return StringDecoder.decode("");
                }
            }
        }
        return null;
    }
}
