package com.daltedex.ads.naga.internal;

/**
 * Dismisses through the timer unless it is already dismissed or canceled.
 */
public class ConditionalDismissTask implements Runnable {

    public final DismissTimer task;

    public ConditionalDismissTask(DismissTimer task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!DismissTimer.isDismissed(task) && !DismissTimer.isCanceled(task)) {
            task.dismiss();
        }
    }
}
