package com.bytedance.sdk.openadsdk.download2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a preloaded file at a position ({@link RandomAccessFile} in the given mode); any failure is a
 * {@link WriteException}, which stops the task.
 */
class FileWriter2 {
    private final RandomAccessFile file;

    FileWriter2(File file, String mode) throws WriteException {
        try {
            this.file = new RandomAccessFile(file, mode);
        } catch (IOException | IllegalArgumentException e) {
            throw new WriteException(e);
        }
    }

    void seek(long position) throws WriteException {
        try {
            file.seek(position);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    void write(byte[] buffer, int offset, int count) throws WriteException {
        try {
            file.write(buffer, offset, count);
        } catch (IOException e) {
            throw new WriteException(e);
        }
    }

    void close() {
        try {
            file.close();
        } catch (IOException ignored) {
            // nothing more to write
        }
    }

    static class WriteException extends Exception {
        WriteException(Throwable cause) {
            super(cause);
        }
    }
}
