package com.bytedance.sdk.adnet.err;

/**
 * Stand-in for the ad SDK network library's (adnet) error for a request whose body or headers cannot be made.
 */
public class a extends VAdError {
    public a(String message) {
        super(message);
    }
}
