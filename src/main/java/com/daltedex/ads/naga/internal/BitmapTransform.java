package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;

public interface BitmapTransform {
    Bitmap apply(Bitmap input);
}
