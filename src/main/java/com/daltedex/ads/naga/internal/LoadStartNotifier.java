package com.daltedex.ads.naga.internal;

/** Shows the request's placeholder when an image load starts; posted to the main thread by ImageLoadTask. */
public class LoadStartNotifier implements Runnable {
    public final ImageLoadTask loader;

    public LoadStartNotifier(ImageLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdStyle request = ImageLoadTask.getImageRequest(loader);
        if (request.layout != null) {
            request.layout.setDrawable(request.icon);
        }
    }
}
