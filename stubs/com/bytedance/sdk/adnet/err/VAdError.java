package com.bytedance.sdk.adnet.err;

import com.bytedance.sdk.adnet.core.NetworkResponse;

/**
 * Stand-in for the ad SDK network library's (adnet) base request error.
 */
public class VAdError extends Exception {
    /** The answer of a request that failed on its HTTP status, else null. */
    public NetworkResponse networkResponse;

    public VAdError() {
    }

    public VAdError(String message) {
        super(message);
    }

    public VAdError(Throwable cause) {
        super(cause);
    }
}
