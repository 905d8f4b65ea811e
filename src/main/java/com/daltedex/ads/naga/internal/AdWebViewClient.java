/*
 * Passes a landing page's WebView events back to its AdWebView host. The host's handleUrl decides
 * each link load. Page start and finish start and stop the host's timer. Start, finish and load
 * errors also reach the host's listener when one is set. The listener is looked up again on each
 * event, so it may be set or cleared between events.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The landing page's client: links go through {@link AdWebView#handleUrl}, page start and end
 * reach the page's listener and its link timer.
 */
public class AdWebViewClient extends WebViewClient {
    public final AdWebView host;

    public AdWebViewClient(AdWebView host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The host's answer is returned as is: true keeps the WebView from loading the URL itself,
        // false lets it load.
        return AdWebView.handleUrl(host, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        host.startTimer();
        if (AdWebView.getListener(host) != null) {
            AdWebView.getListener(host).onUrlChanged(url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        host.stopTimer();
        if (AdWebView.getListener(host) != null) {
            AdWebView.getListener(host).onPageFinished();
        }
    }

    /**
     * Only the listener hears of the error; the timer is not touched here.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (AdWebView.getListener(host) != null) {
            AdWebView.getListener(host).onError(errorCode, description, failingUrl);
        }
    }
}
