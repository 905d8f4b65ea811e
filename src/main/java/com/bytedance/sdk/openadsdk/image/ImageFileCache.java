/*
 * Two-level bitmap cache. Reads first consult the inherited in-memory cache and fall back to
 * decoding a file named by the key inside a lazily created directory, putting any decoded bitmap
 * back into memory. Writes store in memory first and then, unless a non-empty file already exists,
 * compress the bitmap as JPEG into a temporary sibling file and rename it over the target, so the
 * target name appears only once the temporary file holds data. Keys come from getCacheKey, which
 * hashes the URL and remembers the result per URL; the directory path is computed once and shared
 * statically.
 */
package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.filecache.FileCache;
import com.bytedance.sdk.openadsdk.filecache.SizeLimitCache;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.utils.HashUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.BitmapCache;
import app.monitor.SdkInitializer2;
import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

class ImageFileCache extends BitmapCache {

    /**
     * Absolute path of the disk cache directory, filled on the first getCacheDir call and shared
     * by all instances.
     */
    private static String cacheDir;
    /**
     * Maps a URL to its computed key so repeated lookups skip hashing; being weak-keyed, an entry
     * can disappear once its URL string is no longer referenced elsewhere, and it is then simply
     * hashed again.
     */
    private WeakHashMap<String, String> memoryCache = new WeakHashMap<>();
    private final FileCache fileTracker = new SizeLimitCache();

    private ImageFileCache() {

    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static ImageFileCache newInstance() {
        return new ImageFileCache();
    }

    @Override
    public Bitmap getBitmap(String key) {

        Bitmap bitmap = super.getBitmap(key);

        /* memory cache not found. check disk cache. */
        if (bitmap == null) {

            // The key is used directly as the file name under the cache directory.
            final File file = new File(getCacheDir(), key);

            if (file.exists()) {

                FileInputStream input = null;

                try {

                    input = new FileInputStream(file);
                    // Decodes through the file descriptor of the open stream; a null result, for
                    // example from unreadable image data, is not cached.
                    bitmap = BitmapFactory.decodeFileDescriptor(input.getFD(), null, null);
                    if (bitmap != null) {
                        // Puts the disk hit into memory so the next call for this key returns
                        // without file I/O.
                        super.putBitmap(key, bitmap);
                    }
                } catch (Throwable t) {
                    // Any failure, including a decode error, is only logged; the method then
                    // returns whatever bitmap it holds, which is null unless decoding had already
                    // succeeded.
                    Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), t);
                } finally {

                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        }

        return bitmap;
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {

        // Null bitmaps are ignored entirely, neither cached in memory nor written to disk.
        if (bitmap == null) {
            return;
        }

        /* save to memory cache. */
        super.putBitmap(key, bitmap);

        final File file = new File(getCacheDir(), key);

        // A non-empty regular file already exists for this key, so the disk write is skipped; the
        // memory copy above is still refreshed.
        if (file.exists()) {
            if (file.isFile() && file.length() > 0) {
                return;
            }
        }

        // The temporary name is the target path plus a decoded suffix; any leftover from an
        // earlier failed write is removed first.
        final File tmpFile = new File(file + StringDecoder.decode(""));
        tmpFile.delete();

        FileOutputStream output = null;
        try {

            tmpFile.createNewFile();

            output = new FileOutputStream(tmpFile);
            // Quality 100 asks for the highest JPEG quality; JPEG has no alpha channel, so
            // transparency is not kept on disk.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();

            // Only a non-empty temporary file replaces the target, so an empty compress result
            // never becomes a cache entry.
            if (tmpFile.exists() && tmpFile.length() > 0) {
                tmpFile.renameTo(file);
            }

            // Hands the target file to the tracker after each write attempt that did not throw.
            fileTracker.trim(file);
        } catch (Throwable t) {
            // On failure both the temporary and the target file are deleted, so a partly written
            // entry is not read back by getBitmap.
            Logger.e(StringDecoder.decode(""), StringDecoder.decode(""), t);
            tmpFile.delete();
            file.delete();
        } finally {

            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    @Override
    public String getCacheKey(String url, int maxWidth, int maxHeight, ImageView.ScaleType scaleType) {

        // A null or empty URL yields a null key.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String key = memoryCache.get(url);

        if (!TextUtils.isEmpty(key)) {
            return key;
        }

        // maxWidth, maxHeight and scaleType play no part in the key, so one URL maps to the same
        // cache entry at every requested size.
        key = HashUtils.hash(url);
        memoryCache.put(url, key);

        return key;
    }

    private static String getCacheDir() {

        // Computed on first use; calling mkdirs on a directory that already exists leaves it as it
        // is.
        if (TextUtils.isEmpty(cacheDir)) {

            final File dirFile = new File(SdkInitializer2.getCacheDirPath(SdkContext.getContext()),
                    StringDecoder.decode(""));

            dirFile.mkdirs();
            cacheDir = dirFile.getAbsolutePath();
        }

        return cacheDir;
    }
}
