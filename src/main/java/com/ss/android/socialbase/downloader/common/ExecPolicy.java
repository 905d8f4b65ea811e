package com.ss.android.socialbase.downloader.common;

/** Execution state of a task's notification work; PENDING turns into STOPPED when the process restarts. */
public enum ExecPolicy {
    NONE, ACTIVE, PENDING, STOPPED
}
