package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.image.AdNetworkManager;

import app.monitor.DataResult;
import app.monitor.FormRequest;
import app.monitor.ResponseFuture;
import app.monitor.StringDecoder;
import app.monitor.RequestCallback;
import app.monitor.HttpRequester;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * HTTP请求发送器
 * Sends HTTP requests that carry key-value parameters through the SDK
 * request queue and reports the outcome to a {@link RequestCallback}.
 */
public class HttpRequestSender implements HttpRequester {

    /** Weak reference to the application context. */
    private final WeakReference<Context> contextRef;

    /**
     * Creates a new sender bound to the given application context.
     *
     * @param context application context
     */
    public HttpRequestSender(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Sends the HTTP request and waits for its result.
     */
    @Override
    public void report(final String method, String url, final Map<String, Object> params,
                       final RequestCallback callback) {
        int methodType = 0;
        if (method.equals(StringDecoder.decode(""))) {
            methodType = 0;
        } else if (method.equals(StringDecoder.decode(""))) {
            methodType = 1;
        }
        ResponseFuture requestQueue = ResponseFuture.create();
        FormRequest request = new FormRequest(methodType, url, requestQueue) {
            @Override
            public Map<String, String> c() throws com.bytedance.sdk.adnet.err.a {
                return convertParams(params);
            }
        };
        request.build(AdNetworkManager.getInstance(SdkContext.getContext()).getRequestQueue());
        DataResult<String> response = null;
        try {
            response = requestQueue.get();
        } catch (Throwable ignored) {
        }
        if (response == null || !response.isSuccess()) {
            boolean hasErrorMessage = response != null && response.error != null;
            String errorMessage = hasErrorMessage ? response.error.getMessage() : null;
            boolean sendError = !TextUtils.isEmpty(errorMessage);
            if (callback != null) {
                String errorMsg = sendError ? response.error.getMessage() :
                        (response != null ? String.valueOf(response.errorCode) : "");
                callback.onError(new Exception(errorMsg));
            }
            return;
        }
        if (callback != null) {
            callback.onResponse(response.result);
        }
    }

    /**
     * Converts the original parameter map to a string map.
     */
    private Map<String, String> convertParams(Map<String, Object> params) {
        Map<String, String> stringParams = new HashMap<>();
        Iterator<Map.Entry<String, Object>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Object> entry = entryIterator.next();
            stringParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return stringParams;
    }
}
