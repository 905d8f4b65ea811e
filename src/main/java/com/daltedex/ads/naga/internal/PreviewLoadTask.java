/*
 * Tries the URLs in order on a background thread. Each one is downloaded into the preview image
 * cache if it is not there yet, then decoded from its cached file, and the first that decodes
 * wins, blurred if asked. The result goes to the callback on the main thread, or null when no URL
 * works.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * Loads a video's preview image (the first of the URLs given that loads) through the image cache,
 * blurred when asked, and hands it to the callback.
 */
public class PreviewLoadTask extends AsyncTask<String, Void, Bitmap> {
    public interface PreviewCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public final int displayMode;
    public final boolean blur;
    public final PreviewCallback callback;

    public PreviewLoadTask(int displayMode, boolean blur, PreviewCallback callback) {
        this.displayMode = displayMode;
        this.blur = blur;
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        for (String url : urls) {
            // Once the task is cancelled, every remaining URL is skipped, so the task ends with
            // null.
            if (TextUtils.isEmpty(url) || isCancelled()) {
                continue;
            }
            try {
                KeyedCache cache = NagaUtils.getImageCache("preview");
                if (!cache.contains(url)) {
                    NagaUtils.downloadImage(url, "preview");
                }
                Bitmap bitmap = BitmapFactory.decodeFile(cache.getPath(url));
                if (bitmap != null) {
                    return blur ? NagaUtils.blurBitmap(bitmap, 10) : bitmap;
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        if (!isCancelled() && callback != null) {
            callback.onBitmapLoaded(bitmap);
        }
    }
}
