package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

import app.monitor.StringDecoder;

public class AdWebView2 extends BaseWebView implements AppDownloadStateListener {

	public WebBridge jsInterface;
	public PageCallback callback;
	public boolean paused = false;
	public ProgressTracker bridge = new ProgressTracker(new WebViewScriptBridge(this));
	public boolean finished = false;
	public ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawHandler(this);

	public AdWebView2(Context context, PageCallback callback) {
		super(context);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			WebSettings settings = getSettings();
			settings.setMediaPlaybackRequiresUserGesture(false);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		initSettings();

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setWebViewClient(new WebViewClientImpl(this));
		setWebChromeClient(new ProgressChromeClient(this));
		setBackgroundColor(0x00000000);

		this.callback = callback;

		jsInterface = new WebBridge(this);
		JsBridge bridgeInterface = new JsBridge(jsInterface);
		String name = StringDecoder.decode("");
		addJavascriptInterface(bridgeInterface, name);
	}

	public static ViewTreeObserver.OnPreDrawListener getPreDrawListener(AdWebView2 view) {
		return view.preDrawListener;
	}

	public final void registerPreDrawListener() {
		if (getViewTreeObserver().isAlive()) {
			getViewTreeObserver().addOnPreDrawListener(preDrawListener);
		}
	}

	public static void unregisterPreDrawListener(AdWebView2 view, ViewTreeObserver.OnPreDrawListener listener) {
		if (view.getViewTreeObserver().isAlive()) {
			view.getViewTreeObserver().removeOnPreDrawListener(listener);
		}
	}

	public void loadContent(String url) {
		if (UrlUtils.isHttpUrl(url)) {
			super.loadUrl(url);
			registerPreDrawListener();
		} else {
			super.loadData(url, StringDecoder.decode(""), StringDecoder.decode(""));
			registerPreDrawListener();
		}
	}

	public void notifyFinished(boolean success) {
		if (!finished) {
			finished = true;
			if (callback != null) {
				ExpressPageCallback pageCallback = (ExpressPageCallback) callback;
				if (success) {
					AdEventLogger.track(ExpressAdView.getAdSession(pageCallback.adView), StringDecoder.decode(""));
				}
				ExpressAdView.LoadListener listener = pageCallback.listener;
				if (listener != null) {
					((ExpressLoadListener) listener).onPageFinished(success);
				}
			}
		}
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
		if (getViewTreeObserver().isAlive()) {
			getViewTreeObserver().addOnPreDrawListener(preDrawListener);
		}
	}

	@Override
	public void onFailed(long id, long progress) {
		bridge.notifyFailed(id, progress);
	}

	@Override
	public void onActive(long id, long progress) {
		bridge.notifyActive(id, progress);
	}

	@Override
	public void onPaused(long id, long progress) {
		bridge.notifyPaused(id, progress);
	}

	@Override
	public void onFinished() {
		((WebViewScriptBridge) bridge.delegate).dispatchEvent(null, StringDecoder.decode(""));
	}

	@Override
	public void onMissing() {
	}

	@Override
	public void onInstalled() {
		((WebViewScriptBridge) bridge.delegate).dispatchEvent(null, StringDecoder.decode(""));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		WebBridge jsInterface = this.jsInterface;
		if (jsInterface != null) {
			jsInterface.token = StringDecoder.decode("");
			jsInterface.helper.invoke(StringDecoder.decode(""), StringDecoder.decode(""));
		}
	}

	@Override
	public void onDetachedFromWindow() {
		WebBridge jsInterface = this.jsInterface;
		if (jsInterface != null) {
			jsInterface.token = StringDecoder.decode("");
			jsInterface.helper.invoke(StringDecoder.decode(""), StringDecoder.decode(""));
		}
		super.onDetachedFromWindow();
	}

	public interface PageCallback {
	}
}
