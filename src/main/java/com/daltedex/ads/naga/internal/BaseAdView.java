/*
 * An abstract ad layout that joins BaseAdLayout with AdViewBehavior. Its shorter constructors pass
 * null attributes and style 0 to the three-argument super constructor.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseAdView extends BaseAdLayout implements AdViewBehavior {
    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseAdView(Context context) {
        super(context, null, 0);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
