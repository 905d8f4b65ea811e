package com.qq.e.comm.net.rr;

import java.net.HttpURLConnection;

/** A request sent and answered as it is. */
public class PlainRequest extends AbstractRequest {
    public PlainRequest(String url, Method method, byte[] data) {
        super(url, method, data);
    }

    @Override
    public Response initResponse(HttpURLConnection connection) {
        return new AbstractResponse(connection) {
        };
    }
}
