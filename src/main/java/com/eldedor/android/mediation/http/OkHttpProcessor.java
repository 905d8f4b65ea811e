/*
 * Sends GET requests through one shared OkHttp client, turning a parameter map into query
 * parameters. getSync blocks the calling thread and hands the Response to the caller. get enqueues
 * the call and reports either an error or the status code and body text to an OkHttpCallBack.
 */
package com.eldedor.android.mediation.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * GET requests to the mediation server, the parameters sent as query parameters.
 */
public final class OkHttpProcessor {
    private static final OkHttpProcessor INSTANCE = new OkHttpProcessor();

    /**
     * One client for every request, so all calls share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    private OkHttpProcessor() {
    }

    public static OkHttpProcessor getInstance() {
        return INSTANCE;
    }

    /**
     * HttpUrl.get throws IllegalArgumentException for a malformed URL. Each value goes through
     * String.valueOf, so {"id": 5} adds "id=5" and a null value is sent as "null".
     */
    private static Request buildGet(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return new Request.Builder().url(builder.build()).get().build();
    }

    /**
     * Runs on the caller's thread; the caller must close the returned Response.
     */
    public Response getSync(String url, Map<String, Object> params) throws IOException {
        return client.newCall(buildGet(url, params)).execute();
    }

    public void get(String url, Map<String, Object> params, final OkHttpCallBack callBack) {
        Request request;
        // A malformed URL is reported through onError instead of being thrown to the caller.
        try {
            request = buildGet(url, params);
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, not the main thread. The body is read fully
                // into a String, and the finally block closes the response even if the callback
                // throws.
                try {
                    callBack.onResponse(response.code(), response.body() == null ? null : response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }
}
