package com.ss.android.socialbase.downloader.exception;

/** A finished download of the same task is already on disk at the given path. */
public class FileExistsException extends Exception {
    private final String filePath;

    public FileExistsException(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
