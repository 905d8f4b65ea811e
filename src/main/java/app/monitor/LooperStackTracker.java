package app.monitor;

import android.os.Looper;
import android.util.Log;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.util.Locale;

class LooperStackTracker {
    private static String packagePrefix;
    private Looper looper;
    private LagSink sink;
    // Id of the current sampling run
    private long monitorId;
    // The duration between the end stack sampling and the
    // beginning stack sampling.
    private long startTime;
    private long endTime;
    // The captured stack of current method
    private StackTraceElement[] stackSnapshot;
    private int sampleCount;


    LooperStackTracker(Looper looper, LagSink sink, String packagePrefix) {
        this.looper = looper;
        this.sink = sink;
        this.packagePrefix = packagePrefix;

    }


    interface LagSink {
        String getLabel();

        LooperMonitor.LAG_TYPE getLagType();

        StackTraceElement[] mergeStacks(StackTraceElement[] oldStack, StackTraceElement[] curStack);


        void onReset();

        String formatStack(StackTraceElement[] stack);
    }


    interface MethodResolver {
        LooperMonitor.METHOD_TYPE resolveMethodType(StackTraceElement stack);
    }


    long getMonitorId() {
        return monitorId;
    }


    long getDuration() {
        return endTime - startTime;
    }


    LooperMonitor.LAG_TYPE getLagType() {
        return sink.getLagType();
    }


    static boolean isSameMethod(StackTraceElement stack1, StackTraceElement stack2) {
        return stack1.getClassName().equals(stack2.getClassName())
                && stack1.getMethodName().equals(stack2.getMethodName());
    }


    static String formatElement(StackTraceElement element) {
        return String.format(Locale.US,  StringDecoder.decode(""), element.getClassName().replace(packagePrefix, ""), element.getMethodName(), element.getLineNumber());
    }


    void reset() {
        if (MonitorManager2.getInstance().isEnabled())
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + sink.getLabel());
        monitorId = 0;
        sampleCount = 0;
        startTime = 0;
        endTime = 0;
        stackSnapshot = null;
        sink.onReset();
    }


    void start(long time) {
        reset();
        sample(time, monitorId, false);
    }


    boolean hasSamples() {
        return sampleCount > 0;
    }


    void setStartTime(long time) {
        startTime = time;
    }

    boolean sample(long time, long monitorId, boolean end) {
        if (MonitorManager2.getInstance().isEnabled())
            Log.d(StringDecoder.decode(""),
                String.format(StringDecoder.decode(""),
                    monitorId, time, end));
        if (!hasSamples())
            setStartTime(time);
        if (MonitorManager2.getInstance().isEnabled() && this.monitorId != monitorId)
            Log.i( StringDecoder.decode(""),
                String.format(StringDecoder.decode(""),
                    monitorId, time));
        this.monitorId = monitorId;
        StackTraceElement[] curStack = looper.getThread().getStackTrace();
        boolean done = false;
        if (stackSnapshot == null) {
            stackSnapshot = curStack;
            sampleCount = 1;
        } else {
            StackTraceElement[] newStack = sink.mergeStacks(stackSnapshot, curStack);
            done = (newStack == null);
            if (newStack != null) {
                stackSnapshot = newStack;
                sampleCount += 1;
                if (MonitorManager2.getInstance().isEnabled())
                    Log.i( StringDecoder.decode(""),
                        String.format(StringDecoder.decode(""),
                            sampleCount, done, newStack.length, newStack.length > 0 ? formatElement(newStack[0]) : "", newStack.length > 1 ? formatElement(newStack[newStack.length - 1]) : ""));
            } else {
                if (MonitorManager2.getInstance().isEnabled())
                    Log.i(StringDecoder.decode(""),
                        String.format(StringDecoder.decode(""),
                            sampleCount, done));
            }
            if (!done) {
                endTime = time;
                done = end;
            }
        }
        return done;
    }


    boolean isRepeatedSample(long monitorId) {
        if (monitorId != this.monitorId) {
            return false;
        }
        return sampleCount > 1;
    }


    String dump() {
        return String.format(Locale.US,  StringDecoder.decode(""),
            sink.getLabel(), monitorId, (endTime - startTime) / 1E06,
            sink.formatStack(stackSnapshot));
    }


    StackTraceElement[] getStack() {
        return stackSnapshot;
    }

}
