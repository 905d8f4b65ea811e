package com.ss.android.socialbase.downloader.network;

/** Speed class of the current network, from the bytes received per second (SpeedMonitor). */
public enum CacheFileWriter {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}
