package app.monitor;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebViewDispatcher implements WebViewHook {
    private static WebViewDispatcher instance;

    private WebViewDispatcher(){}

    public static WebViewDispatcher getInstance(){
        if (instance == null){
            synchronized (WebViewDispatcher.class){
                if (instance == null){
                    instance = new WebViewDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void onWebViewReady(WebView view) {
        if (SdkHub.webViewHook != null)
            SdkHub.webViewHook.onWebViewReady(view);
    }

    @Override
    public void onLayoutReady(Context context, FrameLayout layout) {
        if (SdkHub.webViewHook != null)
            SdkHub.webViewHook.onLayoutReady(context, layout);
    }

}
