package com.daltedex.ads.naga.internal;

import common.util.text.codec.StringDecoder;

public class DownloadException extends Exception {

    public DownloadException(String message) {
        super(message + StringDecoder.decode(""));
    }

    public DownloadException(String message, Throwable throwable) {
        super(message + StringDecoder.decode(""), throwable);
    }

}
