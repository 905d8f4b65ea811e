package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;

import app.monitor.StringDecoder;

public class ExpressAdView2 extends BaseAdView2 {

    public ImageMaterialView templateView;

    public ExpressAdView2(Context context) {
        super(context);
    }

    public final void addTemplateView() {
        int layoutId = mediaConfig.template.getInt(StringDecoder.decode(""));
        templateView = new ImageMaterialView(context);
        templateView.setLayoutId(layoutId);
        templateView.setListener(listener);
        templateView.setTracker(tracker);
        templateView.setTemplate(mediaConfig);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (getTemplateAbsoluteWidth(), getTemplateAbsoluteHeight());
        params.gravity = Gravity.CENTER;
        addView(templateView, params);
    }

    @Override
    public void setColorConfig(ExpressColorConfig config) {
        if (templateView != null && config != null) {
            templateView.setColorConfig(config);
        }
    }

    @Override
    public void setData(MediaConfig config) throws AdException {
        mediaConfig = config;
        if (!UrlUtils.isHttpUrl(mediaConfig.url)) {
            throw new AdException(AdErrorCode.INVALID_MEDIA_URL);
        }
        try {
            tracker.put(StringDecoder.decode(""), String.valueOf(SystemClock.elapsedRealtime()));
            addTemplateView();
            if (getViewTreeObserver().isAlive()) {
                getViewTreeObserver().addOnPreDrawListener(
                        new PreDrawListener(this));
            }
            tracker.put(StringDecoder.decode(""), String.valueOf(SystemClock.elapsedRealtime()));
        } catch (Exception e) {
            throw new AdException(AdErrorCode.RENDER_FAILED);
        }
    }

    public static boolean isReady(ExpressAdView2 view) {
        return view.ready;
    }

    public static void removePreDrawListener(ExpressAdView2 view, ViewTreeObserver.OnPreDrawListener listener) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }
}
