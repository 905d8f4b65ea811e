package com.bytedance.embedapplog.util;

/**
 * Stand-in for the analytics SDK's native TTEncrypt cipher (a JNI library that cannot be had). It hands the
 * bytes back as they are: {@code ccc} in place of encrypting, {@code cco} in place of decrypting.
 */
public class TTEncryptUtils {
    public static byte[] ccc(byte[] data, int length) {
        return copy(data, length);
    }

    public static byte[] cco(byte[] data, int length) {
        return copy(data, length);
    }

    private static byte[] copy(byte[] data, int length) {
        if (data == null) {
            return null;
        }
        byte[] out = new byte[length];
        System.arraycopy(data, 0, out, 0, length);
        return out;
    }
}
