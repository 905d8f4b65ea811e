package com.bytedance.sdk.openadsdk.core;

/**
 * The texts of the ad SDK's error codes, as its events carry them.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case 201:
                return "image request failed";
            case 202:
                return "image request brought no image";
            default:
                return "unknown error " + code;
        }
    }
}
