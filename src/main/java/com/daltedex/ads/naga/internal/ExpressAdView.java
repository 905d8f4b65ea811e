package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;

import app.monitor.StringDecoder;

public class ExpressAdView extends BaseAdView2 implements ExpressAdContract {
    public AdWebView2 webView;

    public AppDownloadTracker countdown;

    public ExpressColorConfig colorConfig;

    public ExpressAdView(Context context) {
        super(context);
    }

    @Override
    public int getTemplateAbsoluteHeight() {
        int width = mediaConfig.settings.width;
        int h = mediaConfig.settings.height;
        if (width >= 0 && h >= 0) {
            return h;
        }
        return -1;
    }

    @Override
    public int getTemplateAbsoluteWidth() {
        int width = mediaConfig.settings.width;
        int h = mediaConfig.settings.height;
        if (width >= 0 && h >= 0) {
            return width;
        }
        return -1;
    }

    @Override
    public int getTemplateHeight() {
        return getTemplateAbsoluteHeight();
    }

    @Override
    public int getTemplateWidth() {
        return getTemplateAbsoluteWidth();
    }

    @Override
    public void setData(final MediaConfig config) throws AdException {
        this.mediaConfig = config;
        if (TextUtils.isEmpty(mediaConfig.loader.templateHtml)) {
            throw new AdException(AdErrorCode.EMPTY_TEMPLATE);
        }
    }

    public void loadTemplate(final LoadCallback listener) {
        AdInfo s = this.adInfo;
        String time = String.valueOf(SystemClock.elapsedRealtime());
        s.putParam(StringDecoder.decode(""), time);
        CallbackForwarder callback = new CallbackForwarder(this, listener);
        try {
            webView = new AdWebView2(context, callback);
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) {
                ((ExpressLoadHandler) listener).onLoaded(false);
            }
            return;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                getTemplateAbsoluteWidth(), getTemplateAbsoluteHeight());
        layoutParams.gravity = Gravity.CENTER;
        addView(webView, layoutParams);
        webView.loadContent(mediaConfig.loader.templateHtml);
    }

    public static void handleLoadResult(final ExpressAdView adView, final boolean success, final String clickId) {
        if (success && adView.mediaConfig.loader.actionType >= 1
                && adView.mediaConfig.loader.actionType <= 3
                && !TextUtils.isEmpty(adView.mediaConfig.loader.downloadUrl)) {
            adView.handleClick(clickId);
            if (adView.countdown == null) {
                adView.countdown = new AppDownloadTracker(adView.context, adView.webView, adView.adInfo);
            }
            adView.countdown.handleAction();
        } else {
            adView.openUrl(adView.mediaConfig.loader.landingUrl);
        }
    }

    public void initCountdown() {
        if (countdown == null) {
            AdCreative loader = mediaConfig.loader;
            if (loader.actionType >= 1
                    && loader.actionType <= 3
                    && !TextUtils.isEmpty(loader.downloadUrl)) {
                countdown = new AppDownloadTracker(context, webView, adInfo);
            }
        }
    }

    public void sendColorConfig() {
        if (colorConfig != null) {
            WebViewScriptBridge scriptBridge = new WebViewScriptBridge(webView);
            scriptBridge.dispatchEvent(colorConfig.toJsonString(), StringDecoder.decode(""));
        }
    }

    @Override
    public void setColorConfig(ExpressColorConfig config) {
        colorConfig = config;
        sendColorConfig();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countdown != null) {
            countdown.unregister();
        }
    }

    public interface LoadCallback {
    }
}
