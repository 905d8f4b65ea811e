package com.baidu.mobads.production;

import android.graphics.Color;
import android.view.Gravity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;

/**
 * Stand-in for the Baidu ad plugin's container: renders the ad as one solid blue view carrying the slot's name,
 * puts it in the product's slot when started (unless the product placed it) and tells its product when it loaded,
 * started and stopped.
 */
public class PlaceholderAdContainer implements IXAdContainer {
    private final AdProduction product;
    private final IXAdInstanceInfo ad;
    private TextView view;

    public PlaceholderAdContainer(AdProduction product, IXAdInstanceInfo ad) {
        this.product = product;
        this.ad = ad;
    }

    @Override
    public void load() {
        getAdView();
        product.onAdLoaded(this, null);
    }

    @Override
    public void start() {
        View adView = getAdView();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adView.getParent() == null && product.adSlotBase != null) {
                product.adSlotBase.addView(adView, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            }
        });
        product.onAdStarted(this, null);
    }

    @Override
    public void stop() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        product.onAdStopped(this, null);
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public View getAdView() {
        if (view == null) {
            view = new TextView(product.getApplicationContext());
            view.setBackgroundColor(Color.rgb(33, 90, 200));
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setText(ad.getTitle());
        }
        return view;
    }
}
