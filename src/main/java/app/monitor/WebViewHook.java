package app.monitor;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebViewHook {

    void onLayoutReady(Context ctx, FrameLayout layout);

    void onWebViewReady(WebView wv);

}
