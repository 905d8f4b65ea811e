package com.baidu.mobads.production.jssdk;

import android.webkit.WebView;

import com.baidu.mobads.openad.event.AdEvent;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.IXHybridAdRenderer;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.openad.request.AdEventInfo;
import com.baidu.mobads.production.AdLoadCallback;
import com.baidu.mobads.production.AdProduction;
import com.baidu.mobads.vo.AdRequest;
import com.baidu.mobads.vo.AdResponseInfo;

import app.monitor.StringDecoder;

import java.util.HashMap;

import org.json.JSONException;

public class JsSdkSlot extends AdProduction implements IXNonLinearAdSlot {

    private IXHybridAdRenderer hybridRenderer;// 针对JS SDK HYBRID广告

    private WebView webView;

    private JsSdkRequestInfo requestInfo;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return getRequestInfo();
    }

    public JsSdkSlot(WebView webView){
	    super(webView.getContext());
	    this.webView = webView;
	    
	    // 设置activity
	    this.setActivity(webView.getContext());
	    // 设置entrance
	    this.slotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_JSSDK;
	    
	    requestInfo = new JsSdkRequestInfo(getApplicationContext(), getActivity(), slotType);
    }
    
    @Override
    public void triggerLoad() {
    	this.load();
    }

    @Override
	public void runInBackground() {
    	new Thread(new BackgroundTask(this)).start();
	}
	
	@Override
	public void request() {
    	this.requestAd(requestInfo);
    }

    @Override
    public void initTimeout() {
        this.timeoutMillis = 10 * 1000;//10s
    }

    @Override
    public void doRequest(AdRequest adRequest) {
        this.currentRequest = adRequest;
        this.prepareRequest();
        this.handleRequestResult(null, null, 5000);
    }


    @Override
    public void handleRequestResult(AdEventInfo adEventInfo, final AdLoadCallback adLoader, int timeout) {
        // 本地构造响应内容，不发起网络请求
        String content = //
                StringDecoder.decode("") //
                        + requestInfo.getRequestUrl() + StringDecoder.decode("") //
                        + IXAdInstanceInfo.CreativeType.HYBRID.getValue() //
                        + StringDecoder.decode("");
        try {
            this.setAdResponseInfo(new AdResponseInfo(content));
        } catch (JSONException ex) {

        }
        String errMsg = StringDecoder.decode("");
        handleError(errMsg);
    }

    // 为hybrid渲染器设置自定义的webView
    @Override
    public void onAdLoaded(IXAdContainer adContainer, HashMap<String, Object> data) {
        try {
            hybridRenderer = (IXHybridAdRenderer) this.adContainer;
            hybridRenderer.setCustomerWebView(webView);
        } catch (Exception e) {
            hybridRenderer = null;
        }
        this.start();
    }

    @Override
    public void onAdStarted(IXAdContainer adContainer, HashMap<String, Object> data) {
    }

    @Override
    public void onAdStopped(IXAdContainer adContainer, HashMap<String, Object> data) {
        super.handleAdStopped();
        dispatchEvent(new AdEvent(StringDecoder.decode("")));
    }

    @Override
    public void handleResponse(IXAdResponseInfo adResponseInfo) {
    }

    public AdRequest getRequestInfo() {
        return this.requestInfo;
    }

    public boolean handleUrlLoading(android.webkit.WebView webview, String url) {
        if (hybridRenderer == null) {
            return false;
        }
        return hybridRenderer.shouldOverrideUrlLoading(webview, url);
    }
}
