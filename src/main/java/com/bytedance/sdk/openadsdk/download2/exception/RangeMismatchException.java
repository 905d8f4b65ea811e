package com.bytedance.sdk.openadsdk.download2.exception;

/**
 * The server's length of a file is not the one cached: the preload stops.
 */
public class RangeMismatchException extends Exception {
    public RangeMismatchException(String message) {
        super(message);
    }
}
