package com.ss.android.socialbase.downloader.exception;

import app.monitor.StringDecoder;

public class FileSizeException extends DownloadException{
    private final long expectedSize;
    private final long actualSize;

    public FileSizeException(long expectedSize, long actualSize) {
        super(1024, String.format(StringDecoder.decode(""),String.valueOf(actualSize), String.valueOf(expectedSize)));
        this.expectedSize = expectedSize;
        this.actualSize = actualSize;
    }
}
