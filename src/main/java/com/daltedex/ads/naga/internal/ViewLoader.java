package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewLoader {
    public Drawable placeholder;
    public Drawable errorImage;
    public DrawableTarget imageHolder;
    public Context context;
    public String adId;
    public boolean loaded;

    public ViewLoader(Context context) {
        this.context = context;
    }

    public void bindView(View view) {
        imageHolder = new DrawableTarget(view);
        AdStyle cc = new AdStyle(this);
        ImageLoadTask task = new ImageLoadTask(cc);
        ThreadPools.executor.execute(task);
    }
}
