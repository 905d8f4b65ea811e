/*
 * A frame layout that passes clicks on bound child views, and a ready signal, to one delegate
 * listener. bindClick attaches a listener that ends in dispatchClick, which calls onShow on the
 * delegate. dispatchReady calls onAdReady only when the delegate also implements AdReadyListener.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public int viewType;
    public Context context;
    /**
     * Receives click and ready callbacks. While it is null, clicks on bound views do nothing.
     */
    public ActionListener delegate;
    public MediaConfig downloadState;

    public AdContainerView(Context context) {
        super(context);
        this.context = context;
    }

    public final void bindClick(View view) {
        view.setOnClickListener(new DelegateClickListener(this));
    }

    public static void dispatchReady(AdContainerView adContainerView) {
        if (adContainerView.delegate instanceof AdReadyListener) {
            ((AdReadyListener) adContainerView.delegate).onAdReady();
        }
    }

    public static void dispatchClick(AdContainerView adContainerView) {
        if (adContainerView.delegate != null) {
            adContainerView.delegate.onShow();
        }
    }

}
