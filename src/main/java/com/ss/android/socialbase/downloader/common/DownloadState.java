package com.ss.android.socialbase.downloader.common;

/** Run state of a download that survives a restart; PENDING and RUNNING turn into STOPPED. */
public enum DownloadState {
    NONE, PENDING, RUNNING, STOPPED
}
