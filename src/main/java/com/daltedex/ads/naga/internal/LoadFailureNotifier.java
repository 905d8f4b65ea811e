/*
 * Posted on the main thread by ImageLoadTask when loading fails. It calls onLoadFailed with the
 * request's layout, and does nothing if the request or its listener is null.
 */
package com.daltedex.ads.naga.internal;

public class LoadFailureNotifier implements Runnable {
    public final ImageLoadTask loader;

    public LoadFailureNotifier(ImageLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (ImageLoadTask.getImageRequest(loader) != null && ImageLoadTask.getImageRequest(loader).listener != null) {
            ImageLoadTask.getImageRequest(loader).listener.onLoadFailed(ImageLoadTask.getImageRequest(loader).layout);
        }
    }
}
