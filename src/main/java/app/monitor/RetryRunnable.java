package app.monitor;

class RetryRunnable implements Runnable {

    final CallFlow outer;

    RetryRunnable(CallFlow callFlow) {
        this.outer = callFlow;
    }

    @Override
    public void run() {
        outer.new Chain(0, this.outer.task.requestConfig.getRequest(), outer.task.listener).proceed(outer.task.requestConfig.getRequest(),this.outer.task.listener);
    }
}
