package com.eldedor.android.mediation.loader;

/**
 * Sets a loader's listener on the loader's own thread.
 */
class ListenerRunnable implements Runnable {
    private final MaterialLoader loader;
    private final MaterialLoader.LoadListener listener;

    ListenerRunnable(MaterialLoader loader, MaterialLoader.LoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void run() {
        loader.listener = listener;
    }
}
