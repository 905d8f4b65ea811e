/*
 * Runs a script in the web view of a WebViewScriptBridge. It uses evaluateJavascript from KitKat
 * on and loadUrl before that, and swallows any throwable.
 */
package com.daltedex.ads.naga.internal;

import android.os.Build;

public class JsEvaluateTask implements Runnable {
    public final WebViewScriptBridge owner;
    public final String script;

    public JsEvaluateTask(WebViewScriptBridge owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // A null callback means any result of the script is discarded.
                owner.webView.evaluateJavascript(script, null);
            } else {
                owner.webView.loadUrl(script);
            }
        } catch (Throwable throwable) {
        }
    }
}
