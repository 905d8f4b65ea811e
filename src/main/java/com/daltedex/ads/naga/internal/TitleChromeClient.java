package com.daltedex.ads.naga.internal;

import android.webkit.WebView;

import app.monitor.StringDecoder;

public class TitleChromeClient extends BaseWebChromeClient {

    public final AdWebView host;

    public TitleChromeClient(AdWebView host) {
        this.host = host;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String log = StringDecoder.decode("") + title;
        if (AdWebView.getListener(this.host) != null) {
            AdWebView.getListener(this.host).onTitleChanged(title);
        }
    }
}
