/*
 * Holds one HttpClient2, built with the class, so every caller of getInstance().getClient() gets
 * the same client object.
 */
package com.bytedance.sdk.openadsdk.download2.net;

/**
 * The preload engine's one HTTP client.
 */
public final class HttpClientProvider {
    private static final HttpClientProvider INSTANCE = new HttpClientProvider();
    private final HttpClient2 client = new HttpClient2();

    private HttpClientProvider() {
    }

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }

    public HttpClient2 getClient() {
        return client;
    }
}
