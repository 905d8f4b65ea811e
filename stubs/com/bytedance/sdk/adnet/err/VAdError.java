package com.bytedance.sdk.adnet.err;

/**
 * Stand-in for the ad SDK network library's (adnet) base request error.
 */
public class VAdError extends Exception {
    public VAdError() {
    }

    public VAdError(String message) {
        super(message);
    }

    public VAdError(Throwable cause) {
        super(cause);
    }
}
