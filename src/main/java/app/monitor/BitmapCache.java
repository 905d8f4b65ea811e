package app.monitor;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Memory cache of decoded images, bounded by their byte size (an eighth of the heap); the key of an image is its
 * URL with the size and scale it is shown at.
 */
public class BitmapCache {
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public Bitmap getBitmap(String key) {
        return key == null ? null : cache.get(key);
    }

    public void putBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {
        return url + '#' + maxWidth + 'x' + maxHeight + '#' + scaleType;
    }
}
