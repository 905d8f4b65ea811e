package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame an ad's video view is placed in. */
public class ViewContainer extends FrameLayout {
    public ViewContainer(Context context) {
        super(context);
    }
}
