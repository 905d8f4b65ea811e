package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Map;

public class SystemMetrics {
    static final String DEFAULT_SUFFIX = StringDecoder.decode("");
    static CpuTimes cpuTimes = new CpuTimes();
    static String processNameCache = "";
    static String processSuffixCache = null;

    public static int getTotalPss2(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{pid});
        if (memInfo == null || memInfo.length == 0) return 0;
        return memInfo[0].getTotalPss();
    }

    public static int getAllThreadCount() {
        final Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        return map.size();
    }

    public static int getThreadCount(final int pid) {
        if (pid == android.os.Process.myPid()) return getAllThreadCount();
        return 0;
    }

    public static int getTaskCount(final int pid) {
        int count = 0;
        final File taskDir = new File(String.format(StringDecoder.decode(""), pid));
        if (taskDir.exists() && taskDir.isDirectory()) {
            final String[] tasks = taskDir.list();
            if (tasks != null) {
                count = tasks.length;
            }
        }
        return count;
    }

    public static String getDeviceInfo() {
        final String hostName = Build.HOST.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        final String manu = Build.MANUFACTURER.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        final String model = Build.MODEL.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""));
        final int sdk = Build.VERSION.SDK_INT;
         return (manu + StringDecoder.decode("") + model + StringDecoder.decode("")
                    + sdk + StringDecoder.decode("")
                    + hostName).toLowerCase(Locale.ENGLISH);
    }

    public static float getCpuUsage() {
        float load = 0f;

        try {
            final float totalCpuTime1 = readTotalCpuTime();
            final float processCpuTime1 = readProcessCpuTime();
            Thread.sleep(360);
            final float totalCpuTime2 = readTotalCpuTime();
            final float processCpuTime2 = readProcessCpuTime();

            load = 100 * (processCpuTime2 - processCpuTime1) /
                    (totalCpuTime2 - totalCpuTime1);
        } catch (Exception ex) {
        }

        return load;

    }public static long readTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(""))), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (Exception e) {
        }
        cpuTimes.user = Long.parseLong(cpuInfos[2]);
        cpuTimes.nice = Long.parseLong(cpuInfos[3]);
        cpuTimes.system = Long.parseLong(cpuInfos[4]);
        cpuTimes.idle = Long.parseLong(cpuInfos[5]);
        cpuTimes.iowait = Long.parseLong(cpuInfos[6]);
        cpuTimes.irq = Long.parseLong(cpuInfos[7]);
        cpuTimes.softirq = Long.parseLong(cpuInfos[8]);
        return cpuTimes.total();
    }

    static class CpuTimes {
        public long user;
        public long nice;
        public long system;
        public long idle;
        public long iowait;
        public long irq;
        public long softirq;

        public long total() {
            return user + nice + system + idle + iowait + irq + softirq;
        }
    }

    public static long readProcessCpuTime() {
        String[] cpuInfos = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode("") + pid + StringDecoder.decode(""))), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return Long.parseLong(cpuInfos[13])
                + Long.parseLong(cpuInfos[14])
                + Long.parseLong(cpuInfos[15])
                + Long.parseLong(cpuInfos[16]);
    }

    static String getProcessName(Context context) {
        if (TextUtils.isEmpty(processNameCache)) {
            int pid = android.os.Process.myPid();
            try {
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
                if (am != null) {
                    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                        if (info.pid == pid) {
                            processNameCache = info.processName;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return processNameCache;
    }

    public static String getProcessSuffix(Context context) {
        if (processSuffixCache == null) {
            String processName = getProcessName(context);
            if (TextUtils.isEmpty(processName)) {
                return "";
            }
            String []t = processName.split(StringDecoder.decode(""));
            String p = ( t != null && t.length > 1) ? t[1]: "";
            processSuffixCache = TextUtils.isEmpty(p) ? DEFAULT_SUFFIX : p;
        }
        return processSuffixCache;
    }



    public static boolean isMainProcess(Context context) {
        String processName = context.getApplicationInfo().processName;
        if (TextUtils.isEmpty(processName))
            return false;
        return processName.split(StringDecoder.decode("")).length == 1;

    }

    public static double nanosToMillis(long n) {
        return n / 1.0E6;
    }

    public static long millisToNanos(long m) {
        return m * 1000000L;
    }
}
