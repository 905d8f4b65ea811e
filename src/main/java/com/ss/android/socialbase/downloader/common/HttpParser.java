package com.ss.android.socialbase.downloader.common;

/** Result of checking a downloaded file against its expected MD5. */
public enum HttpParser {
    VALID, FILE_MISSING, HASH_FAILED, MISMATCH
}
