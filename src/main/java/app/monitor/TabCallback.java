package app.monitor;

import android.webkit.WebView;

import app.prefcache.TabActivity;

/** What a web tab tells its launcher: its WebView is ready, it opened, shows, hides, closed, a page loaded. */
public interface TabCallback {
    void onWebViewReady(TabActivity activity, WebView webView);

    void onClosed();

    void onShown();

    void onOpened();

    void onHidden();

    void onPageLoaded(String url, long loadTime);
}
