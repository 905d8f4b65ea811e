package app.monitor;

/** Receives each uncaught crash that the registry lets through. */
public interface CrashCallback {
    boolean shouldHandle(Throwable throwable);

    void onCrash(long crashTime, Thread thread, Throwable throwable);
}
