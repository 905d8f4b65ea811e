package com.bytedance.sdk.openadsdk.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

/**
 * The content type of a web resource, from its address's file extension.
 */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    public static String getMimeType(Context context, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension == null || extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }
}
