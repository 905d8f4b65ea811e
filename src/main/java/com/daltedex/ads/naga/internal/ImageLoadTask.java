/*
 * Loads an ad image from a disk cache, downloading it first on a miss, and delivers a Drawable on
 * the main thread. It posts a start notice, picks the cover or image cache from
 * imageRequest.cover, then reads the file's MIME type to build either a GifDrawable or a bitmap
 * drawable. After the start notice, exactly one of the success or failure notifiers is posted, and
 * any throwable ends in failure.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import pl.droidsonroids.gif.GifDrawable;
import app.monitor.StringDecoder;

public class ImageLoadTask implements Runnable {
    /**
     * The handler is bound to the main looper, so the notifiers run on the UI thread whatever
     * thread runs this task.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public AdStyle imageRequest;

    public ImageLoadTask(AdStyle imageRequest) {
        this.imageRequest = imageRequest;
    }

    @Override
    public void run() {
        mainHandler.post(new LoadStartNotifier(this));
        Drawable d = null;
        try {
            // A null or empty title skips loading and leads straight to the failure notifier.
            if (imageRequest.title != null && imageRequest.title.length() > 0) {
                boolean isCoverImage = imageRequest.cover;
                String key = imageRequest.title;
                String filePath = null;
                String cacheId = StringDecoder.decode("Xl0AUVQ=");
                if (isCoverImage) {
                    // The cache is checked first and the download runs only on a miss. The path is
                    // then read again from the cache.
                    if (!NagaUtils.getCoverCache(cacheId).contains(key)) {
                        NagaUtils.downloadCover(key, cacheId);
                    }
                    filePath = NagaUtils.getCoverCache(cacheId).getPath(key);
                } else {
                    if (!NagaUtils.getImageCache(cacheId).contains(key)) {
                        NagaUtils.downloadImage(key, cacheId);
                    }
                    filePath = NagaUtils.getImageCache(cacheId).getPath(key);
                }
                if (filePath != null) {
                    BitmapFactory.Options op = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the header, to get outMimeType without
                    // allocating pixels. If the type comes back null, the contains call below
                    // throws and the catch turns that into failure.
                    op.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(filePath, op);
                    final String type = op.outMimeType;
                    final String gifStr = StringDecoder.decode("UFkH");
                    if (type.contains(gifStr)) {
                        final GifDrawable gifDrawable = new GifDrawable(filePath);
                        d = gifDrawable;
                    } else {
                        final Bitmap normalBitmap = BitmapFactory.decodeFile(filePath);
                        if (normalBitmap != null) {
                            // When textStyle is set, the result of its apply method replaces the
                            // decoded bitmap.
                            final Bitmap maybeBlurBitmap = imageRequest.textStyle != null ? imageRequest.textStyle.apply(normalBitmap) : normalBitmap;
                            final BitmapDrawable bitmapDrawable = new BitmapDrawable(maybeBlurBitmap);
                            d = bitmapDrawable;
                        }
                    }
                }
            }
        } catch (Throwable ex) {
        }
        if (d != null) {
            final Drawable drawable = d;
            mainHandler.post(new LoadSuccessNotifier(this, drawable));
        } else {
            mainHandler.post(new LoadFailureNotifier(this));
        }
    }

    /**
     * Lets the notifiers read the request without a field reference.
     */
    public static AdStyle getImageRequest(ImageLoadTask loader) {
        return loader.imageRequest;
    }
}
