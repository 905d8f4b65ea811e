package com.baidu.mobads.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/** Makes the WebView that the ad products render and warm up HTML in. */
public final class AdWebViewFactory {
    private AdWebViewFactory() {
    }

    public static WebView create(Activity activity, Context context) {
        WebView webView = new WebView(activity != null ? activity : context);
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }
}
