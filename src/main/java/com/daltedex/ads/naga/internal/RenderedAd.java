package com.daltedex.ads.naga.internal;

import android.view.View;

/** An ad rendered into a view. */
public interface RenderedAd {
    View getView();
}
