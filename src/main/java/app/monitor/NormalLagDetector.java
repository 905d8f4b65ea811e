package app.monitor;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.util.LinkedList;

class NormalLagDetector extends BaseRecord implements LooperStackTracker.LagSink {
    NormalLagDetector(LooperStackTracker.MethodResolver callback, String prefix) {
        super(callback, prefix);
    }

    @Override
    public LooperMonitor.LAG_TYPE getLagType() {
        return LooperMonitor.LAG_TYPE.NORMAL;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode("");
    }

    @Override
    public StackTraceElement[] mergeStacks(StackTraceElement[] prev, StackTraceElement[] latest) {
        if (prev == null || latest == null) {
            return null;
        } else {
            LinkedList<StackTraceElement> result = new LinkedList();
            boolean hasAppStack = false;
            int index;
            if (latest != null) {
                // Walk both stacks from the bottom while they share frames
                for (index = 0; index < Math.min(latest.length, prev.length); ++index) {
                    StackTraceElement frame = latest[latest.length - index - 1];
                    StackTraceElement oldFrame = prev[prev.length - index - 1];
                    if (!frame.equals(oldFrame)) {
                        result.addFirst(frame);
                        break;
                    }

                    if (isInApp(frame) && isInApp(oldFrame)) {
                        result.addFirst(frame);
                        hasAppStack = true;
                    } else if (!hasAppStack) {
                        result.addFirst(frame);
                    }
                }
            }

            if (!hasAppStack || result.size() < 2) {
                return null;
            }
            return result.toArray(new StackTraceElement[0]);
        }
    }

    @Override
    public String formatStack(StackTraceElement[] dump) {
        if (dump == null) {
            return "";
        } else {
            StackTraceElement top = dump[0];
            StackTraceElement next = dump[1];
            return String.format(StringDecoder.decode(""), top.getClassName().replace(this.name, ""), top.getMethodName(), LooperStackTracker.formatElement(next));
        }
    }

    private boolean isInApp(StackTraceElement element) {
        return this.callback.resolveMethodType(element) == LooperMonitor.METHOD_TYPE.INAPP;
    }

    @Override
    public void onReset() {
    }
}
