package com.daltedex.ads.naga.internal;

import android.graphics.drawable.Drawable;

/** Shows the loaded image in the request's view; posted to the main thread by ImageLoadTask. */
public class LoadSuccessNotifier implements Runnable {
    public final ImageLoadTask loader;
    public final Drawable drawable;

    public LoadSuccessNotifier(ImageLoadTask loader, Drawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        AdStyle request = ImageLoadTask.getImageRequest(loader);
        if (request.layout != null) {
            request.layout.setLoadedDrawable(drawable);
        }
    }
}
