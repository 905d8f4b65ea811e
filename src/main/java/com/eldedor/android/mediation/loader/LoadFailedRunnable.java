package com.eldedor.android.mediation.loader;

/**
 * Tells a loader's listener that its load ended without materials.
 */
class LoadFailedRunnable implements Runnable {
    private final MaterialLoader loader;

    LoadFailedRunnable(MaterialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.listener != null) {
            loader.listener.onFailed();
        }
    }
}
