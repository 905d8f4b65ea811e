package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Base of the SDK's web views: a WebView whose pages may run scripts and keep DOM storage.
 */
public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }

    public void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
