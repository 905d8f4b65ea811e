package com.daltedex.ads.naga.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Helpers of the proxy's range replies. */
public class RangeCopier {
    /** The source URL that a proxy path carries, URL-decoded. */
    public static String resolve(String uri) {
        try {
            return URLDecoder.decode(uri, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void checkBuffer(byte[] buffer, long offset, int length) {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        if (offset < 0 || length < 0 || length > buffer.length) {
            throw new IllegalArgumentException("offset " + offset + ", length " + length);
        }
    }
}
