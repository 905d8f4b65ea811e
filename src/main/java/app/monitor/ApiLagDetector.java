package app.monitor;

import android.util.Log;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.util.LinkedList;

class ApiLagDetector extends BaseRecord implements LooperStackTracker.LagSink {
    ApiLagDetector(LooperStackTracker.MethodResolver callback, String prefix) {
        super(callback, prefix);
    }

    @Override
    public LooperMonitor.LAG_TYPE getLagType() {
        return LooperMonitor.LAG_TYPE.API;
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode("");
    }

    @Override
    public StackTraceElement[] mergeStacks(StackTraceElement[] prev, StackTraceElement[] latest) {
        if (prev != null && latest != null) {
            LinkedList<StackTraceElement> result = new LinkedList();
            int i;
            for (i = 0; i < Math.min(latest.length, prev.length); ++i) {
                StackTraceElement frame = latest[latest.length - i - 1];
                StackTraceElement oldFrame = prev[prev.length - i - 1];
                if (!LooperStackTracker.isSameMethod(frame, oldFrame)) {
                    break;
                }

                result.addFirst(frame);
            }

            // Drop leading non-app frames, remembering the last one dropped as the called API
            StackTraceElement candidate = null;
            while (result.size() > 1 && !this.isInApp((StackTraceElement) result.get(0))) {
                candidate = (StackTraceElement) result.removeFirst();
            }


            if (result.size() >= 2 && candidate != null) {
                result.addFirst(candidate);
                StackTraceElement second = (StackTraceElement) result.get(1);
                if (!this.isInApp(second) || this.isInApp(candidate)) {
                    if (MonitorManager2.getInstance().isEnabled()) {
                        Log.i(StringDecoder.decode(""), String.format(StringDecoder.decode(""), LooperStackTracker.formatElement(candidate), LooperStackTracker.formatElement(second)));
                    }
                }

                return result.toArray(new StackTraceElement[0]);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String formatStack(StackTraceElement[] dump) {
        if (dump != null && dump.length >= 2) {
            StackTraceElement top = dump[0];
            StackTraceElement next = dump[1];
            return !this.isInApp(next) ? String.format(StringDecoder.decode(""), next.getClassName(), next.getMethodName()) : String.format(StringDecoder.decode(""), top.getClassName(), top.getMethodName(), LooperStackTracker.formatElement(next));
        } else {
            return "";
        }
    }

    private boolean isInApp(StackTraceElement element) {
        LooperMonitor.METHOD_TYPE type = this.callback.resolveMethodType(element);
        return type == LooperMonitor.METHOD_TYPE.INAPP || type == LooperMonitor.METHOD_TYPE.INAPP_WILDCARD;
    }

    @Override
    public void onReset() {
    }
}
