package app.monitor;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.colibrow.daltedex.monitorcompat2.R;
import com.colibrow.daltedex.monitorcompat2.backgroundmonitor.utils.BackgroundExecutor;
import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LooperLagMonitor implements LagListener {
    private static final String infoTag = StringDecoder.decode("");
    private static final String errorTag = StringDecoder.decode("");
    private static final String lagTag = StringDecoder.decode("");
    private static final String lagReportTag = StringDecoder.decode("");
    public static final String keyCommon = StringDecoder.decode("");
    public static final String keyDeviceSignature = StringDecoder.decode("");
    public static final String reportEventName = StringDecoder.decode("");
    public static final String keyAppVersion = StringDecoder.decode("");
    public static final String keyLagType = StringDecoder.decode("");
    public static final String keyDuration = StringDecoder.decode("");
    public static final String keyStack = StringDecoder.decode("");
    public static final String keyLagTime = StringDecoder.decode("");
    public static final String keyClassName = StringDecoder.decode("");
    public static final String keyLine = StringDecoder.decode("");
    public static final String keyCallerClass = StringDecoder.decode("");
    public static final String keyCallerLine = StringDecoder.decode("");
    public static final String keyAppName = StringDecoder.decode("");
    public static final HashSet<String> wildcardPrefixes = new HashSet<String>() {};
    private static LooperMonitor.Config looperMonitor = null;
    private Context appContext;
    private Handler mainHandler;
    private boolean monitoring;
    private static MonitorListener reporter;
    private int reportCount;
    private ArrayList<Map<String, Object>> pendingReports;
    private Runnable stopRunnable;

    public static synchronized LooperLagMonitor getInstance() {
        if (instance == null) {
            instance = new LooperLagMonitor();
        }
        return instance;
    }

    private static LooperLagMonitor instance = null;

    private LooperLagMonitor() {
        mainHandler = new Handler(Looper.getMainLooper());
        pendingReports = new ArrayList<>();
        stopRunnable = new Runnable() {
            @Override
            public void run() {
                mainHandler.removeCallbacks(this);
                stopMonitoring();
            }
        };
    }

    public void init(Context context, MonitorListener listener) {
        appContext = context.getApplicationContext();
        reporter = listener;
        if (reporter == null) {
            useNoopReporter();
        }
        if (looperMonitor == null) {
            looperMonitor = LooperMonitor.newConfig()
                    .setDirectory(getMonitorDir().getAbsolutePath())
                    .setInterval(100);
            if (MonitorManager2.getInstance().isEnabled()) {
                AppLogger.logInfo(infoTag, String.format(StringDecoder.decode(""), looperMonitor));
                AppLogger.logInfo(infoTag, String.format(StringDecoder.decode(""), 2000.0, 500.0));
            }
        }
        LooperMonitor.init(appContext, looperMonitor, reporter, this, MonitorManager2.getInstance().isEnabled());
        startMonitoring();
        monitoring = true;
        AppLogger.logInfo(infoTag, StringDecoder.decode(""));
    }

    private void useNoopReporter() {
        reporter = new MonitorListener() {
            @Override
            public List<String> getEventNames() {
                return new ArrayList<String>();
            }

            @Override
            public void onEvent(String type, Map param) {
            }
        };
    }

    public boolean isRunning() {
        return looperMonitor != null;
    }

    private void startMonitoring() {
        mainHandler.removeCallbacks(stopRunnable);
        synchronized (this) {
            LooperMonitor.start();
        }
    }

    public void scheduleStop() {
        if (!isRunning()) {
            return;
        }
        if (!monitoring) {
            return;
        }
        mainHandler.removeCallbacks(stopRunnable);
        mainHandler.postDelayed(stopRunnable, 10000L);
    }

    private void stopMonitoring() {
        if (!monitoring) {
            return;
        }
        synchronized (this) {
            AppLogger.logInfo(infoTag, StringDecoder.decode(""));
            LooperMonitor.stop();
            monitoring = false;
        }
    }

    public void resumeMonitoring() {
        mainHandler.removeCallbacks(stopRunnable);
        if (!isRunning()) {
            return;
        }
        if (monitoring) {
            return;
        }
        synchronized (this) {
            AppLogger.logInfo(infoTag, StringDecoder.decode(""));
            LooperMonitor.resume();
            monitoring = true;
        }
    }

    @Override
    public void onLooperMessage(int level, String message) {
        if (!MonitorManager2.getInstance().isEnabled()) {
            return;
        }
        AppLogger.logAtLevel(level, level <= 4 ? infoTag : errorTag, message);
    }

    @Override
    public void onLagDetected(final long detectTimestamp, final LooperMonitor.LAG_TYPE detectType, final StackTraceElement[] stacks, final double stackCost) {
        if (stacks == null || stacks.length < 2) {
            return;
        }
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                logLag(detectTimestamp, detectType, stacks, stackCost);
            }
        }, BackgroundExecutor.ThreadType.IO);
    }

    private void logLag(long detectTimestamp, LooperMonitor.LAG_TYPE detectType, StackTraceElement[] stacks, double stackCost) {
        if (MonitorManager2.getInstance().isEnabled() && stackCost > 2000 && (detectType == LooperMonitor.LAG_TYPE.FREEZE || detectType == LooperMonitor.LAG_TYPE.NORMAL)) {
            AppLogger.logDebug(lagTag, String.format(StringDecoder.decode(""), detectTimestamp, detectType.name(), stackCost));
            for (StackTraceElement stack : stacks) {
                AppLogger.logDebug(lagTag, String.format(StringDecoder.decode(""), stack.getClassName(), stack.getMethodName(), stack.getLineNumber()));
            }
        }

        // Only lags above the per-type threshold are reported
        if ((stackCost < 500 || detectType != LooperMonitor.LAG_TYPE.API)
                && (stackCost < 2000 || detectType != LooperMonitor.LAG_TYPE.ROOT)
                && (stackCost < 5000 || detectType != LooperMonitor.LAG_TYPE.FREEZE)) {
            return;
        }
        if (MonitorManager2.getInstance().isEnabled()) {
            AppLogger.logWarn(lagReportTag, String.format(StringDecoder.decode(""), detectTimestamp, detectType.name(), stackCost));
        }
        reportLag(detectTimestamp, detectType, stacks, stackCost);
    }

    @Override
    public void onDispatchStart(long threadId) {
        if (MonitorManager2.getInstance().isEnabled()) {
            AppLogger.logDebug(infoTag, String.format(StringDecoder.decode("") + threadId));
        }
    }

    @Override
    public void onDispatchEnd(long threadId) {
        if (MonitorManager2.getInstance().isEnabled()) {
            AppLogger.logDebug(infoTag, String.format(StringDecoder.decode("") + threadId));
        }
    }

    @Override
    public void onSampleCount(int count) {
        if (MonitorManager2.getInstance().isEnabled()) {
            AppLogger.logInfo(infoTag, String.format(StringDecoder.decode(""), count));
        }
    }

    private void reportLag(long detectTimestamp, LooperMonitor.LAG_TYPE detectType, StackTraceElement[] stacks,
                           double stackCost) {
        if (!SystemMetrics.isMainProcess(appContext)) {
            return;
        }

        Map<String, Object> report = buildReport(detectTimestamp, detectType, stacks, stackCost);
        dispatchReport(report);
    }

    private Map<String, Object> buildReport(long detectTimestamp, LooperMonitor.LAG_TYPE detectType, StackTraceElement[] stacks, double stackCost) {
        StackTraceElement slowest = stacks[0];
        StackTraceElement caller = stacks[1];
        StringBuilder stackBuilder = new StringBuilder();
        int crossCount = 0;

        // Frames are appended until the third frame outside the app's prefixes
        for (StackTraceElement stack : stacks) {
            String stackClass = stack.getClassName();
            boolean isAppStack = false;

            List<String> prefixes = reporter.getEventNames();
            if (prefixes != null && prefixes.size() > 0) {
                for (String prefix : prefixes) {
                    if (stackClass.startsWith(prefix)) {
                        isAppStack = true;
                        break;
                    }
                }
            }

            if (!isAppStack) {
                crossCount++;
            }
            if (crossCount < 3) {
                stackBuilder.append(String.format(StringDecoder.decode(""),
                        stack.getClassName(), stack.getMethodName(), stack.getLineNumber()));
            }
        }

        Map<String, Object> data = new HashMap<>();
        data.put(keyLagType, detectType.name());
        data.put(keyLagTime, detectTimestamp);
        data.put(keyDuration, "" + (int) stackCost);
        data.put(keyClassName, String.format(StringDecoder.decode(""), slowest.getClassName(), slowest.getMethodName()));
        data.put(keyLine, "" + slowest.getLineNumber());
        data.put(keyCallerClass, String.format(StringDecoder.decode(""), caller.getClassName(), caller.getMethodName()));
        data.put(keyCallerLine, "" + caller.getLineNumber());
        data.put(keyStack, stackBuilder.toString());
        data.put(keyAppVersion, SystemMetrics.getProcessSuffix(appContext));
        data.put(keyDeviceSignature, getDeviceSignature());
        data.put(keyAppName, appContext.getResources().getString(R.string.app_name));
        return data;
    }

    private void dispatchReport(Map<String, Object> report) {
        if (MonitorManager2.getInstance().isEnabled()) {
            Map<String, Object> printedReport = new HashMap<>(report);
            printedReport.remove(keyStack);
            AppLogger.logDebug(lagReportTag, String.format(StringDecoder.decode(""), reportCount));
            for (Map.Entry<String, Object> entry : printedReport.entrySet()) {
                AppLogger.logDebug(lagReportTag, String.format(StringDecoder.decode(""), entry.getKey(), entry.getValue()));
            }
            AppLogger.logDebug(lagReportTag, StringDecoder.decode(""));
            String[] reportStacks = report.get(keyStack).toString().split("\n");
            for (String stack : reportStacks) {
                AppLogger.logDebug(lagReportTag, String.format(StringDecoder.decode(""), stack.trim()));
            }
            AppLogger.logDebug(lagReportTag, StringDecoder.decode(""));
        }
        if (reportCount++ < 100) {
            reporter.onEvent(reportEventName, report);
        }
    }

    @Override
    public LooperMonitor.METHOD_TYPE classifyMethod(StackTraceElement stackTraceElement) {
        if (stackTraceElement == null) {
            return LooperMonitor.METHOD_TYPE.SYSTEM;
        }
        String className = stackTraceElement.getClassName();
        List<String> prefixes = reporter.getEventNames();
        if (prefixes != null && prefixes.size() > 0) {
            for (String prefix : prefixes) {
                if (className.startsWith(prefix)) {
                    return LooperMonitor.METHOD_TYPE.INAPP;
                }
            }
        }
        if (isWildcardInApp(stackTraceElement)) {
            return LooperMonitor.METHOD_TYPE.INAPP_WILDCARD;
        }
        return LooperMonitor.METHOD_TYPE.SYSTEM;
    }

    private boolean isWildcardInApp(StackTraceElement stackTraceElement) {
        String className = stackTraceElement.getClassName();
        for (String prefix : wildcardPrefixes) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    public static String getDeviceSignature() {
        String host = Build.HOST.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String manufacturer = Build.MANUFACTURER.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        String model = Build.MODEL.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        int sdkInt = Build.VERSION.SDK_INT;
        return (manufacturer + StringDecoder.decode("") + model + StringDecoder.decode("") + sdkInt + StringDecoder.decode("") + host).toLowerCase(Locale.ENGLISH);
    }

    private File getMonitorDir() {
        File file = new File(appContext.getApplicationContext().getFilesDir(), StringDecoder.decode(""));
        if (!file.exists()) {
            file.mkdir();
        }
        return file;
    }
}
