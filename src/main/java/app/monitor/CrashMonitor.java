package app.monitor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.tea.crash.c;
import com.bytedance.tea.crash.upload.EventReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashMonitor {

    private final Context context;
    private final SharedPreferences prefs;
    static volatile boolean enabled = true;
    private ReportScheduler tracker;
    private FileWatcher logObserver;
    private volatile long lastReportTime;

    public CrashMonitor(Context context) {
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.context = context;
        this.prefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        this.lastReportTime = prefs.getLong(StringDecoder.decode(""), 0);
        BlockMonitor.start(100, 100);
    }

    private volatile boolean started = false;

    public void start() {
        if (started) {
            return;
        }
        /* 5.0 之前的系统，需要读取 log */
        if (Build.VERSION.SDK_INT < 21) {
            this.logObserver = new FileWatcher(this, StringDecoder.decode(""), FileObserver.CLOSE_WRITE);
            this.logObserver.startWatching();
        } else {
            this.tracker = new ReportScheduler(this);
        }
        started = true;
    }

    boolean report(int trigger, String logFilePath, int processId) {
        JSONArray allEventTimesArray = BlockMonitor.toJson();
        long smoothestTime = SystemClock.uptimeMillis();
        JSONObject smoothestCacheMsg = BlockMonitor.buildStatus(smoothestTime);
        JSONArray msgList = BlockMonitor.dumpMessages(100, smoothestTime);
        JSONObject mainThreadStack = null;
        try {
            mainThreadStack = StackReporter.buildMainThreadStack(CrashMonitor.enabled);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String anrState = StackReporter.findAnrState(context, processId);
        // 没有抓到 ANR
        if (TextUtils.isEmpty(anrState)) {
          return false;
        }

        /* 日志文件可读时（trigger 为 200）优先从中解析主线程堆栈 */
        JSONObject stackLog;
        if (trigger == 200 && (stackLog = parseLogFile(logFilePath, android.os.Process.myPid(), context.getPackageName())) != null && stackLog.length() > 0) {
            mainThreadStack = stackLog;
        }

        if (mainThreadStack == null || mainThreadStack.length() <= 0) {
            return true;
        }
        try {
            mainThreadStack.put(StringDecoder.decode(""), android.os.Process.myPid());
            mainThreadStack.put(StringDecoder.decode(""), context.getPackageName());
            mainThreadStack.put(StringDecoder.decode(""), 0);

            CrashReport jsonObject = new CrashReport(new JSONObject());
            jsonObject.putValue(StringDecoder.decode(""), mainThreadStack.toString());
            jsonObject.putValue(StringDecoder.decode(""), 1);
            jsonObject.putValue(StringDecoder.decode(""), System.currentTimeMillis());
            jsonObject.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
            jsonObject.putValue(StringDecoder.decode(""), allEventTimesArray);
            jsonObject.putValue(StringDecoder.decode(""), smoothestCacheMsg);
            jsonObject.putValue(StringDecoder.decode(""), msgList);
            jsonObject.putValue(StringDecoder.decode(""), System.currentTimeMillis());
            jsonObject.putValue(StringDecoder.decode(""), System.currentTimeMillis());
            jsonObject.putValue(StringDecoder.decode(""), anrState);
            jsonObject.putValue(StringDecoder.decode(""), StackTraces.getAllThreadsJson((String) null));

            // 构建 CrashReport
            CrashReport crashReport = ContextInitializer.getInstance().process(c.d, jsonObject);
            RequestBuilder.build(context, c.d.a(), null);

            // 发送 ANR 报告
            EventReporter.getInstance().sendReport(crashReport.getJson());
            // 发送 ANR 后通知回调
            notifyListeners(anrState);

        } catch (Throwable tr) {
            Logger2.warn(tr);
        }
        return true;
    }

    private static void notifyListeners(String log) {
        for (CrashListener listener : AppContext.getStore().getListeners()) {
            listener.onReport(c.d, log, null);
        }
    }

    public JSONObject parseLogFile(String filePath, int pid, String processName) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.exists() && file.canRead()) {
        } else {
            return null;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            Pattern pidRegx = Pattern.compile(StringDecoder.decode(""));
            Pattern mainRegx = Pattern.compile(StringDecoder.decode(""));
            Pattern cmdRegx = Pattern.compile(StringDecoder.decode(""));
            Pattern threadRegx = Pattern.compile(StringDecoder.decode(""));

            SimpleDateFormat time_format = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);

            Object[] pidRegexValue = readUntilMatch(reader, pidRegx);
            long timestamp = 0L, currentPid = 0L;
            if (pidRegexValue == null) {
                return null;
            }
            currentPid = Long.parseLong(pidRegexValue[1].toString().split(StringDecoder.decode(""))[2]);
            timestamp = time_format.parse(pidRegexValue[1].toString().split(StringDecoder.decode(""))[4] + " " + pidRegexValue[1].toString().split(StringDecoder.decode(""))[5]).getTime();
            Object[] cmdMatch = readUntilMatch(reader, cmdRegx);
            String currentCmd = null;
            if (cmdMatch == null) {
                return null;
            } else {
                currentCmd = cmdMatch[1].toString().split(StringDecoder.decode(""))[2];
            }

            if (currentPid != pid || !currentCmd.equalsIgnoreCase(processName)) {
                return null;
            }
            /* 保证两次方法调用只上报一次 */
            if (lastReportTime != 0 && Math.abs(lastReportTime - timestamp) < 2 * 10000L) {
                return null;
            }
            lastReportTime = timestamp;
            if (prefs != null) {
                prefs.edit().putLong(StringDecoder.decode(""), lastReportTime).apply();
            }
            {
                JSONObject j = new JSONObject();
                j.put(StringDecoder.decode(""), timestamp);
                boolean isCollectMainThread = false;
                Object[] regexs = null;
                while ((regexs = readUntilMatch(reader, mainRegx, threadRegx)) != null && regexs[0] == threadRegx) {
                    Pattern pt = Pattern.compile(StringDecoder.decode(""));
                    Matcher mc = pt.matcher(regexs[1].toString());
                    String threadName = "";
                    if (mc.find()) {
                        threadName = mc.group().substring(1, mc.group().length() - 1);
                    }

                    Pattern pt0 = Pattern.compile(StringDecoder.decode(""));
                    Matcher mc0 = pt0.matcher(regexs[1].toString());
                    int currthreadPid = -1;
                    if (mc0.find()) {
                        currthreadPid = Integer.parseInt(mc0.group().substring(mc0.group().indexOf(StringDecoder.decode("")) + 1));
                    }

                    String threadStack = readBlock(reader);
                    if (currthreadPid == -1 || TextUtils.isEmpty(threadName) || TextUtils.isEmpty(threadStack)) {
                        // illegalate java stack
                        continue;
                    }
                    if (threadName.equalsIgnoreCase(StringDecoder.decode(""))) {
                        isCollectMainThread = true;
                        j.put(StringDecoder.decode(""), threadStack);
                        break;
                    }
                }
                if (!isCollectMainThread) {
                    return null;
                }

                j.put(StringDecoder.decode(""), 1);
                return j;


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return null;
    }

    private Object[] readUntilMatch(BufferedReader reader, Pattern... patterns) throws IOException {
        if (reader == null || patterns == null || patterns.length <= 0) {
            return null;
        }

        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                for (Pattern pattern : patterns) {
                    Matcher m_current = pattern.matcher(line);
                    if (m_current.matches()) {
                        return new Object[]{pattern, line};
                    }
                }
            }
            return null;
        } catch (Throwable tr) {
            return null;
        }
    }

    private String readBlock(BufferedReader reader) throws IOException {
        if (reader == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String line = null;

        while ((line = reader.readLine()) != null) {
            if (line.trim().length() <= 0) {
                break;
            } else {
                sb.append(line).append("\n");
            }
        }

        return sb.toString();
    }

}
