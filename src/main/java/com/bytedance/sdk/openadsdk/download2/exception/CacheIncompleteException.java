package com.bytedance.sdk.openadsdk.download2.exception;

import java.io.IOException;

/**
 * A host's answer cannot be cached (wrong status, type or length): the next host is tried.
 */
public class CacheIncompleteException extends IOException {
    public CacheIncompleteException(String message) {
        super(message);
    }
}
