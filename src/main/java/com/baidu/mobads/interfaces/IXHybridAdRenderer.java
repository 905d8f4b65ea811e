package com.baidu.mobads.interfaces;

import android.webkit.WebView;

/** A plugin container that renders hybrid ads in the publisher's own WebView. */
public interface IXHybridAdRenderer {
    void setCustomerWebView(WebView webView);

    boolean shouldOverrideUrlLoading(WebView webView, String url);
}
