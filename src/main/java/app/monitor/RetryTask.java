package app.monitor;

/**
 * Runs a request task again (after the network was found down).
 */
class RetryTask implements Runnable {
    final RequestTask owner;

    RetryTask(RequestTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.run();
    }
}
