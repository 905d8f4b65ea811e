package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.ExpressColorConfig;

import java.util.Map;

/**
 * Base of an express template's material view: it lays out its material once it has the ad's data; in display
 * mode 2 a click on the material reports to the ad's holder.
 */
public abstract class BaseAdView3 extends FrameLayout {
    public final Context context;
    public MediaConfig adData;
    public int layoutId;
    public int displayMode = 2;
    public AdContainer listener;
    public Map<String, String> tracker;
    public ExpressColorConfig colorConfig;
    public FrameLayout contentView;
    public final View.OnClickListener clickListener = v -> {
        if (listener != null) {
            listener.notifyClicked();
        }
    };

    public BaseAdView3(Context context) {
        super(context);
        this.context = context;
    }

    public abstract void renderLayout(FrameLayout container);

    public static FrameLayout getContentView(BaseAdView3 view) {
        return view.contentView;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setListener(AdContainer listener) {
        this.listener = listener;
    }

    public void setTracker(Map<String, String> tracker) {
        this.tracker = tracker;
    }

    public void setColorConfig(ExpressColorConfig colorConfig) {
        this.colorConfig = colorConfig;
    }

    /** Takes the ad's data and lays out the material. */
    public void setTemplate(MediaConfig adData) {
        this.adData = adData;
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        renderLayout(contentView);
    }
}
