package com.ss.android.socialbase.downloader.exception;

/** Whether DownloadTaskRunner.handleException took care of an error (retry, wait) or left it to the caller. */
public enum HandleResult {
    HANDLED, UNHANDLED
}
