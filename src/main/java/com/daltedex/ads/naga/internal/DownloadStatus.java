package com.daltedex.ads.naga.internal;

/**
 * Why a download could not be queued.
 */
public enum DownloadStatus {
    FAILED, NO_NETWORK
}
