/*
 * Computes MD5 digests and renders them as lower-case hex. Text is encoded as UTF-8 and digested
 * in one call. A file is streamed through the digest in 8 KB chunks, so it is never held in memory
 * whole.
 */
package com.bytedance.sdk.openadsdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests in lower-case hex, used as cache keys and to check downloaded files.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String text) {
        // Null in gives null out, and no digest is computed.
        if (text == null) {
            return null;
        }
        return toHex(md5().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * A fresh MessageDigest is made per call because an instance keeps running state between
     * updates. MD5 is a standard algorithm, so the failure branch only turns a checked exception
     * into an unchecked one.
     */
    static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two hex digits, high nibble first. Masking with 0xF drops the sign
            // extension, so the byte 0xAB (-85) becomes 'a' then 'b'.
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    /** The MD5 of a file's content, or null when it cannot be read. */
    public static String fileHash(File file) {
        MessageDigest digest = md5();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any read failure, including a missing file, yields null rather than the digest of
            // the bytes read so far.
            return null;
        }
        return toHex(digest.digest());
    }
}
