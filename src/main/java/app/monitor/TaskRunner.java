package app.monitor;

class TaskRunner implements Runnable {
    final CallFlow owner;
    TaskRunner(CallFlow owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.task.run();
    }
}
