package app.monitor;

import anet.channel.thread.ThreadPoolExecutorFactory;

class PriorityRunner implements Runnable {
    final RequestTask task;

    PriorityRunner(RequestTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ThreadPoolExecutorFactory.submitPriorityTask(task, ThreadPoolExecutorFactory.Priority.HIGH);
    }
}
