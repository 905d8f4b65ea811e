package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class AdStyle {
    public final String title;

    public final Drawable icon;

    public final Drawable banner;

    public final DrawableTarget layout;

    public final boolean clickable;

    public BitmapTransform textStyle;

    public boolean cover;

    public ImageLoadListener listener;

    public AdStyle(final ViewLoader builder) {
        Context context = builder.context;
        this.title = builder.adId;
        this.icon = builder.placeholder;
        this.banner = builder.errorImage;
        this.layout = builder.imageHolder;
        this.clickable = builder.loaded;
    }
}
