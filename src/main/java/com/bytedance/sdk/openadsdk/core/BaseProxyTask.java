package com.bytedance.sdk.openadsdk.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the SDK's encrypted texts: Base64 of AES (CBC, PKCS#5) under the key's UTF-8 bytes, the IV first.
 */
public final class BaseProxyTask {
    private BaseProxyTask() {
    }

    /** The plain text, or null when the key or the text does not fit. */
    public static String decrypt(String text, String key) {
        if (text == null || key == null || key.isEmpty()) {
            return null;
        }
        try {
            byte[] data = Base64.decode(text, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOf(data, 16)));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
