package com.baidu.mobads.loader;

/** A crash in an SDK module while a plugin loads: the stored plugin is dropped and the load fails. */
class ErrorListener implements CrashReporter.CrashListener {
    private final AdContainerLoader2 loader;

    ErrorListener(AdContainerLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onCrash(String crashMessage) {
        loader.deleteTempFile();
        loader.dispatchResult(false, crashMessage);
    }
}
