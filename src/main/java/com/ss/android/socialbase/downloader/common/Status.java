package com.ss.android.socialbase.downloader.common;

/** Where a task stands in the download queue; WAITING turns into STOPPED when the process restarts. */
public enum Status {
    NONE, QUEUED, DELAYED, WAITING, STOPPED, FINISHED, FAILED
}
