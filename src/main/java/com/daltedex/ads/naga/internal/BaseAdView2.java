package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.daltedex.ads.naga.ExpressColorConfig;

import java.util.Map;

/**
 * Base of an express ad's view: the ad and its data, its holder (told when the ad is first seen), the ad's
 * event times and the template's size (the screen's width, its height from the ad's width/height ratio, 16:9 without one).
 */
public abstract class BaseAdView2 extends FrameLayout implements ExpressView {
    public final Context context;
    public MediaConfig mediaConfig;
    public AdInfo adInfo;
    public AdContainer listener;
    public Map<String, String> tracker;
    public DislikeInteractionCallback dislikeCallback;
    public boolean ready;

    public BaseAdView2(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void setData(MediaConfig config) throws AdException;

    public void setColorConfig(ExpressColorConfig config) {}

    public void setDislikeCallback(DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public int getTemplateWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getTemplateHeight() {
        double ratio = mediaConfig != null && mediaConfig.ratio > 0 ? mediaConfig.ratio : 16.0 / 9;
        return (int) (getTemplateWidth() / ratio);
    }

    public int getTemplateAbsoluteWidth() {
        return getTemplateWidth();
    }

    public int getTemplateAbsoluteHeight() {
        return getTemplateHeight();
    }

    /** The ad is first seen: its holder is told once. */
    public void onVisible() {
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.notifyExposed();
            }
        }
    }
}
