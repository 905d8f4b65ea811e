package com.eldedor.android.mediation.http;

/**
 * Answer of an asynchronous request: the status code and body text, or the error.
 */
public abstract class OkHttpCallBack {
    public abstract void onError(Exception e);

    public abstract void onResponse(int statusCode, Object body);
}
