package com.baidu.mobads.loader;

/**
 * Posted after a load: asks the update server on a thread of its own whether a newer plugin exists
 * (after a loaded plugin, against that plugin's version).
 */
class LoadRequest implements Runnable {
    final AdContainerLoader2 loader;
    final boolean reloadRequired;

    LoadRequest(AdContainerLoader2 loader, boolean reloadRequired) {
        this.loader = loader;
        this.reloadRequired = reloadRequired && AdContainerLoader2.containerProxy != null;
    }

    @Override
    public void run() {
        new Thread(new AdRequestRunnable(this)).start();
    }
}
