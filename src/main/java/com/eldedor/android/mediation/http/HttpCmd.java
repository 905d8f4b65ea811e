package com.eldedor.android.mediation.http;

import app.monitor.StringDecoder;

/**
 * The mediation server's requests. Their addresses are hidden literals of the code.
 */
public enum HttpCmd {
    GET_FUNCTION_CONFIG(StringDecoder.decode("")),
    GET_RISK_SWITCH(StringDecoder.decode(""));

    private final String url;

    HttpCmd(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
