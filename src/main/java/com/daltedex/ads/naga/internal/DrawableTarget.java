package com.daltedex.ads.naga.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public class DrawableTarget {
    public final SoftReference<View> viewRef;

    public DrawableTarget(View view) {
        viewRef = new SoftReference<>(view);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            applyDrawable(drawable);
        }
    }

    public void setLoadedDrawable(Drawable drawable) {
        if (drawable != null) {
            applyDrawable(drawable);
        }
    }

    public void setErrorDrawable(Drawable errorDrawable) {
        if (errorDrawable != null) {
            applyDrawable(errorDrawable);
        }
    }

    public final void applyDrawable(Drawable drawable) {
        View view = viewRef.get();
        if (view instanceof ImageView) {
            ((ImageView)view).setImageDrawable(drawable);
        } else if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
    }
}
