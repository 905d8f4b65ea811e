package com.baidu.mobads.production.a;

/** Loads the banner slot's ad off the main thread. */
class b implements Runnable {
    private final a slot;

    b(a slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        slot.load();
    }
}
