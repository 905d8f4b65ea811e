package com.daltedex.ads.naga.internal;

import android.view.View;

import app.prefcache.WebPage;

public class ReloadClickListener implements View.OnClickListener {
    public final WebPage webView;

    public ReloadClickListener(WebPage webView) {
        this.webView = webView;
    }

    @Override
    public void onClick(View view) {
        WebPage.getWebView(this.webView).reload();
    }
}
