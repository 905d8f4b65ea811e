package com.ss.android.socialbase.downloader.constants;

/** Where one run of a DownloadTaskRunner stands; handleStatus() turns it into the status sent to the listeners. */
public enum RunState {
    READY, WAITING, RETRY_SCHEDULED, PAUSED, CANCELED, FINISHED, ERROR, ERROR_MESSAGE, FATAL
}
