package com.bytedance.sdk.openadsdk.download2.exception;

/**
 * A preload task was cancelled.
 */
public class CancelException extends Exception {
}
