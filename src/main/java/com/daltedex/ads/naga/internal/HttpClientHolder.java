package com.daltedex.ads.naga.internal;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The SDK's one OkHttp client, shared by its requests and downloads. */
public class HttpClientHolder {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
}
