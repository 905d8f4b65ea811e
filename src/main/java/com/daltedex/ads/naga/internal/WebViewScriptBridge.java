package com.daltedex.ads.naga.internal;

import android.webkit.WebView;

import app.monitor.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责调用页面的js，通知页面事件。
 */
public class WebViewScriptBridge implements JsEventDispatcher {

    public final WebView webView;

    public WebViewScriptBridge(final WebView webView) {
        this.webView = webView;
    }

    /**
     * 调用页面通知，通知js执行。
     *
     * @param event 事件 表示这是什么事件
     * @param data  数据 表示事件产生时的相关数据
     */
    @Override
    public void dispatchEvent(final String event, final String data) {
        if (this.webView == null) {
            return;
        }
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), data);
            jsonObject.put(StringDecoder.decode(""), event);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data2 = StringDecoder.decode("")
                + json;

        String result = StringDecoder.decode("") + json
                + StringDecoder.decode("");

        this.webView.post(new JsEvaluateTask(this, result));
    }
}
