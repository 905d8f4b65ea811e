package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message + StringDecoder.decode(""));
    }

    public DownloadException(String message, Throwable throwable) {
        super(message + StringDecoder.decode(""), throwable);
    }

}
