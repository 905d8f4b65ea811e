package app.monitor;

import java.util.concurrent.Future;

public abstract class ScheduledJob implements Runnable {
    public int priority;
    public Future<?>future;

    @Override
    public void run() {
        execute();
    }

    public abstract void execute();

    @Override
    public abstract int hashCode();

}
