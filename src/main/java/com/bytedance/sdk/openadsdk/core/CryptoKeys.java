package com.bytedance.sdk.openadsdk.core;

import app.monitor.StringDecoder;

/**
 * The key that the offline packs' manifests are encrypted under (hidden).
 */
public final class CryptoKeys {
    private CryptoKeys() {
    }

    public static String getKey() {
        return StringDecoder.decode("");
    }
}
