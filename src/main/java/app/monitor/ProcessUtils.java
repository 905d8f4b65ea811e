package app.monitor;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells the running process name of the application.<br/>
 *
 */
public class ProcessUtils {
    /**
     * Getting the current process name of the application.
     */
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return StringDecoder.decode("");
        }
        ActivityManager am = ((ActivityManager) context.getSystemService(StringDecoder.decode("")));
        if (am == null) {
            return StringDecoder.decode("");
        }
        List<ActivityManager.RunningAppProcessInfo> rams = am.getRunningAppProcesses();
        if (rams == null) {
            return StringDecoder.decode("");
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo ram : rams) {
            if (ram.pid == pid) {
                return String.valueOf(ram.processName);
            }
        }

        return StringDecoder.decode("");
    }

    public static String getSimpleProcessName(Context context) {
        String processName = getCurrentProcessName(context);
        if (processName.contains(StringDecoder.decode(""))) {
            return processName.substring(processName.indexOf(':') + 1);
        }
        if (processName.equals(context.getPackageName())) {
            return StringDecoder.decode("");
        }
        return processName;
    }
}
