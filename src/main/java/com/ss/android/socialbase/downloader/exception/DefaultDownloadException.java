package com.ss.android.socialbase.downloader.exception;

import app.monitor.StringDecoder;

public class DefaultDownloadException extends BaseDownloadException {

    public DefaultDownloadException() {
        super(1013, StringDecoder.decode(""));
    }
}
