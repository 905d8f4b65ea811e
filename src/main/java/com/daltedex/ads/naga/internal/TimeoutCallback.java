package com.daltedex.ads.naga.internal;

/**
 * The landing page's 15 s link timeout: when it runs out the page stops timing (code 103).
 */
public class TimeoutCallback implements CountdownTimer.CountdownTickListener {
    public final AdWebView webView;

    public TimeoutCallback(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        webView.stopTimer();
    }
}
