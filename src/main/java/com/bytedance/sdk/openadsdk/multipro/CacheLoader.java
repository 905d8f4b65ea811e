package com.bytedance.sdk.openadsdk.multipro;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a value into a URI of the shared provider and back (URL-safe Base64 of its UTF-8 bytes).
 */
public final class CacheLoader {
    private CacheLoader() {
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
