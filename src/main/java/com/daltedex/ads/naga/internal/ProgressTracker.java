/*
 * Turns a download's progress, pause and failure into three script events. Each carries, as a
 * string, the percentage NagaUtils.percentLong computes from bytes done and total, and goes out
 * through the page's event dispatcher.
 */
package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

/**
 * Passes a download's progress, pause and failure on to the page's script as a percentage.
 */
public class ProgressTracker {
    public final JsEventDispatcher controller;

    public ProgressTracker(JsEventDispatcher controller) {
        this.controller = controller;
    }

    public void onProgress(long current, long total) {
        controller.dispatchEvent(StringDecoder.decode(""), String.valueOf(NagaUtils.percentLong(current, total)));
    }

    public void onPaused(long current, long total) {
        controller.dispatchEvent(StringDecoder.decode(""), String.valueOf(NagaUtils.percentLong(current, total)));
    }

    public void onFailed(long current, long total) {
        controller.dispatchEvent(StringDecoder.decode(""), String.valueOf(NagaUtils.percentLong(current, total)));
    }
}
