package com.ss.android.socialbase.downloader.exception;

import app.monitor.StringDecoder;

public class RangeException extends DownloadException {
    private final long start;
    private final long end;

    public RangeException(long start, long end) {
        super(1006, String.format(StringDecoder.decode(""), String.valueOf(end), String.valueOf(start)));
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
