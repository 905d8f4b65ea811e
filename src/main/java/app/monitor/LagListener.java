package app.monitor;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

// listen to lag events from Looper monitoring thread
public interface LagListener {
    LooperMonitor.METHOD_TYPE classifyMethod(StackTraceElement ste);
    void onDispatchStart(long time );
    void onLagDetected(long time, LooperMonitor.LAG_TYPE lagType, StackTraceElement[] stackTraceElements, double lastCost);
    void onDispatchEnd(long time);
    void onSampleCount(int sampleCount);
    void onLooperMessage(int id, String message );
}
