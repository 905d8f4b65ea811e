package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class StackReporter {

    public static JSONObject buildMainThreadStack(boolean debug)
            throws JSONException {
        Thread t = Looper.getMainLooper().getThread();
        StackTraceElement[] trace = t.getStackTrace();
        JSONObject event = new JSONObject();
        event.put(StringDecoder.decode(""), 1);
        event.put(StringDecoder.decode(""),
                StackTraces.formatStackTrace(trace));
        return event;
    }

    static String findAnrState(Context context, int pid) {
        ActivityManager.ProcessErrorStateInfo info = ProcessChecker.getProcessErrorState(context, pid);
        boolean isCurrentProcess = info != null && android.os.Process.myPid() == info.pid;
        String anrState = null;
        if (isCurrentProcess) {
            anrState = AnrInfoParser.parse(info);
        }

        return anrState;
    }
}
