package app.monitor;

/**
 * Five-level log sink (verbose, debug, info, warn, error) that {@link LogBridge} builds from a printer.
 */
public interface ExpCallback {
    void onJoin(String tag, String msg);

    void onFail(String tag, String msg);

    void onChange(String tag, String msg);

    void onSync(String tag, String msg);

    void onLeave(String tag, String msg);
}
