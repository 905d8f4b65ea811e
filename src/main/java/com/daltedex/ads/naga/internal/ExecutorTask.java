package com.daltedex.ads.naga.internal;

public final class ExecutorTask implements Runnable {

    public final ScheduledTask owner;

    public ExecutorTask(ScheduledTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScheduledTask task = this.owner;
        Runnable runner = new ScheduledTaskRunner(task);
        ThreadPools.executor.execute(runner);
    }
}
