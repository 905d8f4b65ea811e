package com.baidu.mobads.production.jssdk;

/** Loads the hybrid slot's ad off the main thread. */
class BackgroundTask implements Runnable {
    private final JsSdkSlot slot;

    BackgroundTask(JsSdkSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        slot.load();
    }
}
