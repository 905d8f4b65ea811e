package com.bytedance.sdk.adnet.core;

/**
 * Stand-in for the ad SDK network library's (adnet) answer that a failed request carries: its HTTP status.
 */
public class NetworkResponse {
    public final int statusCode;

    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
