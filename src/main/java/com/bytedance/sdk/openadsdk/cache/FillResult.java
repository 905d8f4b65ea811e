package com.bytedance.sdk.openadsdk.cache;

/**
 * The answer of the ad log server to one batch: whether it took it, and its code and message.
 */
public class FillResult {
    public final boolean success;
    public final int code;
    public final String message;

    public FillResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
