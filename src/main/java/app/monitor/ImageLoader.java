package app.monitor;

import android.graphics.Bitmap;

/**
 * The ad SDK's image loading types: the listener told of an image request's course, and the container of its result.
 */
public class ImageLoader {

    /** Told when an image request starts, answers, fails, is cancelled, and when its image is loaded. */
    public interface ImageListener {
        void onLoad(ImageContainer container, boolean isImmediate);

        void onStart();

        void onError(DataResult<Bitmap> result);

        void onCancel();

        void onResponse(DataResult<Bitmap> result);
    }

    /** The image that a request brought, or null when it brought none. */
    public static class ImageContainer {
        private final Bitmap bitmap;

        public ImageContainer(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
