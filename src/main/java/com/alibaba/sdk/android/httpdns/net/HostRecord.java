package com.alibaba.sdk.android.httpdns.net;

import app.monitor.StringDecoder;

public class HostRecord {
    public long id;
    public String hostname;
    public String ip;
    public long ttl;

    @Override
    public String toString() {
        return new StringBuilder(128).
                append(StringDecoder.decode("")).
                append(StringDecoder.decode("")).
                append(id).
                append(StringDecoder.decode("")).
                append(StringDecoder.decode("")).
                append(ttl).
                append(StringDecoder.decode("")).
                append(StringDecoder.decode("")).
                append(ip).
                append(StringDecoder.decode("")).
                append(StringDecoder.decode("")).
                append(hostname).
                append(StringDecoder.decode("")).
                toString();
    }
}
