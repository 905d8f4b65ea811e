package com.ss.android.socialbase.downloader.common;

/** Which queue a task goes through: NONE runs at once, PRIMARY/SECONDARY go through the queue of outside tasks. */
public enum ConnectType {
    NONE, PRIMARY, SECONDARY
}
