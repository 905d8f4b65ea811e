package com.bytedance.sdk.adnet.err;

/**
 * Stand-in for the ad SDK network library's (adnet) error of a request that reached no server.
 */
public class NetworkError extends VAdError {
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
