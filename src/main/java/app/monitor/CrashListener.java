package app.monitor;

public interface CrashListener {
    boolean onUncaught(Throwable e, Thread t);
}
