package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class BlurTask extends AsyncTask<Bitmap, Void, Bitmap> {
    public Callback2 callback;

    public BlurTask(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public Bitmap doInBackground(Bitmap... params) {
        if (params != null && params.length > 0) {
            try {
                return NagaUtils.blurBitmap(params[0], 10);
            } catch (Throwable throwable) {
                // ignored
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (!isCancelled() && callback != null) {
            callback.onBitmapLoaded(bitmap);
        }
    }

    public interface Callback2 {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
