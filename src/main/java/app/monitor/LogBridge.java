package app.monitor;

import com.daltedex.lamech.common.log.TLog;

/**
 * Converts a {@link TLog.ccc} into the five-level {@link ExpCallback}.
 */
public class LogBridge {

    public static ExpCallback toLogger(TLog.ccc printer) {
        return new ExpCallback() {
            @Override public void onJoin(String tag, String msg) { printer.print(TLog.LogLevel.V, tag, msg); }
            @Override public void onFail(String tag, String msg) { printer.print(TLog.LogLevel.D, tag, msg); }
            @Override public void onChange(String tag, String msg) { printer.print(TLog.LogLevel.I, tag, msg); }
            @Override public void onSync(String tag, String msg) { printer.print(TLog.LogLevel.W, tag, msg); }
            @Override public void onLeave(String tag, String msg) { printer.print(TLog.LogLevel.E, tag, msg); }
        };
    }
}
