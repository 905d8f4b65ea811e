package com.eldedor.android.mediation.loader;

/**
 * Tells a loader's listener that more materials arrived while it keeps loading.
 */
class MoreMaterialRunnable implements Runnable {
    private final MaterialLoader loader;

    MoreMaterialRunnable(MaterialLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.listener != null) {
            loader.listener.onMoreMaterial();
        }
    }
}
