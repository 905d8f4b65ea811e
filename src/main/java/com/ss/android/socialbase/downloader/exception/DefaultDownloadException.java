package com.ss.android.socialbase.downloader.exception;

import app.monitor.StringDecoder;

public class DefaultDownloadException extends DownloadException {

    public DefaultDownloadException() {
        super(1013, StringDecoder.decode(""));
    }
}
