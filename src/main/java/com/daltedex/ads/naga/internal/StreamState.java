/*
 * Caches one source in a file. The constructor opens the finished file read-only if it already
 * exists; otherwise it opens a partial file beside it, named with ".download" added, for reading
 * and writing. append adds bytes at the end and read serves any offset. complete renames the
 * partial file to the final name and reopens it read-only. Every method locks this object, so a
 * reader's seek and read never interleave with an appender's seek and write on the one shared file
 * pointer.
 */
package com.daltedex.ads.naga.internal;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The proxy's file cache of one source: bytes are appended to "name.download" until the whole
 * source is there, then the file takes its final name.
 */
public class StreamState {
    public File file;
    public final CacheUsage cache;
    public RandomAccessFile data;

    public StreamState(File dest, CacheUsage cache) throws DownloadException {
        this.cache = cache;
        try {
            File dir = dest.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The destination name existing on disk is the only sign of a finished cache; for
            // "a.mp4" the partial file is "a.mp4.download".
            boolean completed = dest.exists();
            this.file = completed ? dest : new File(dir, dest.getName() + ".download");
            // Mode "rw" creates the partial file when it is missing, so a fresh cache starts at
            // length 0.
            this.data = new RandomAccessFile(file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new DownloadException("cannot open " + dest, e);
        }
    }

    public synchronized long available() throws DownloadException {
        try {
            return data.length();
        } catch (IOException e) {
            throw new DownloadException("cannot read " + file, e);
        }
    }

    /** Reads up to length bytes at the offset; -1 past the end. */
    public synchronized int read(byte[] buffer, long offset, int length) throws DownloadException {
        try {
            // The file pointer is shared with append, so every read must seek first.
            data.seek(offset);
            return data.read(buffer, 0, length);
        } catch (IOException e) {
            throw new DownloadException("cannot read " + file, e);
        }
    }

    public synchronized void append(byte[] buffer, int length) throws DownloadException {
        if (isCompleted()) {
            throw new DownloadException("already complete: " + file);
        }
        try {
            // Seeking to the current length makes each write go to the end, wherever the last read
            // left the pointer.
            data.seek(data.length());
            data.write(buffer, 0, length);
        } catch (IOException e) {
            throw new DownloadException("cannot write " + file, e);
        }
    }

    public synchronized void complete() throws DownloadException {
        if (isCompleted()) {
            return;
        }
        // Strips the 9-character suffix: "a.mp4.download" (14 characters) becomes substring(0, 5),
        // "a.mp4".
        File done = new File(file.getParentFile(), file.getName().substring(0, file.getName().length() - ".download".length()));
        try {
            // The file is closed before the rename. file is reassigned only after the rename
            // succeeds, so a failed rename leaves isCompleted false.
            data.close();
            if (!file.renameTo(done)) {
                throw new IOException("cannot rename " + file);
            }
            file = done;
            data = new RandomAccessFile(file, "r");
            cache.scheduleTrim(file);
        } catch (IOException e) {
            throw new DownloadException("cannot complete " + file, e);
        }
    }

    public synchronized boolean isCompleted() {
        // Completion is derived from the file name alone, with no separate flag.
        return !file.getName().endsWith(".download");
    }

    public synchronized void close() {
        try {
            data.close();
            cache.scheduleTrim(file);
        } catch (IOException ignored) {
        }
    }
}
