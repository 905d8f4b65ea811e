package com.ss.android.socialbase.downloader.common;

/** Kind of listener attached to a download task. */
public enum ListenerType {
    MAIN, SUB, NOTIFICATION
}
