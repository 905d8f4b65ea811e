package com.ss.android.socialbase.downloader.common;

/** Event of the download service that is handed to the waiting TaskControls. */
public enum ServiceEvent {
    NONE, CONNECTED, DISCONNECTED
}
