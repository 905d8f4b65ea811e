package com.eldedor.android.mediation.loader;

/**
 * Tells a loader's listener that its load ended with materials.
 */
class LoadSuccessRunnable implements Runnable {
    private final MaterialLoader loader;

    LoadSuccessRunnable(MaterialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.listener != null) {
            loader.listener.onReady();
        }
    }
}
