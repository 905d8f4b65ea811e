package com.ss.android.socialbase.downloader.exception;

/** A download error caused by the HTTP status the server answered with. */
public class HttpStatusException extends DownloadException {
    private final int statusCode;

    public HttpStatusException(int errorCode, int statusCode, String message) {
        super(errorCode, message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
