/*
 * Keeps the method and URL; headers, bodies and user agent are fixed empty or null, and the
 * timeout is fixed at 10000 ms.
 */
package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.err.a;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the ad SDK network library's (adnet) request: method, URL, headers, body and timeout.
 */
public abstract class Request<T> {
    /** HTTP methods. */
    public interface Method {
        int DEPRECATED_GET_OR_POST = -1;
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
        int HEAD = 4;
        int OPTIONS = 5;
        int TRACE = 6;
        int PATCH = 7;
    }

    private final int method;
    private final String url;
    private String ipAddrStr;

    protected Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public int getTimeoutMs() {
        return 10000;
    }

    public void setIpAddrStr(String ipAddrStr) {
        this.ipAddrStr = ipAddrStr;
    }

    public byte[] getPostBody() throws a {
        return null;
    }

    public byte[] getBody() throws a {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
