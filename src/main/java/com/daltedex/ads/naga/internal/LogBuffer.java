/*
 * Keeps an in-memory index of keys over the files in one folder, guarded by the instance's lock.
 * open rebuilds the index by scanning the folder; edit hands out an Editor whose streams write
 * temporary files, and complete (directly or through abort) promotes or drops them and then trims.
 * get returns a Snapshot of open streams, and remove deletes a key's files. The running size is
 * brought back under maxSize after open, each completed edit, flush and close.
 */
package com.daltedex.ads.naga.internal;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A bounded key → files store in one folder: each key holds valueCount files named key + index;
 * writes go to a temporary file and replace the value when complete; past maxSize the least
 * recently used keys are dropped. The files found in the folder on open are its entries, oldest
 * first.
 */
public class LogBuffer implements Closeable {
    public final File directory;
    public final int valueCount;
    public final long maxSize;
    /**
     * Sum of the tracked lengths of all entries, in bytes; changed only by open, complete and
     * remove.
     */
    public long size;
    /**
     * The true access-order flag makes iteration run from least to most recently used, so every
     * get or edit lookup moves its key to the end.
     */
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);

    public LogBuffer(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static LogBuffer open(File dir, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        LogBuffer cache = new LogBuffer(dir, valueCount, maxSize);
        File[] files = dir.listFiles();
        if (files != null) {
            // Sorting by modification time inserts the oldest files first, so they are the first
            // to be trimmed.
            Arrays.sort(files, Comparator.comparingLong(File::lastModified));
            for (File file : files) {
                String name = file.getName();
                // A leftover temporary file belongs to no finished value, so it is deleted rather
                // than indexed.
                if (name.endsWith(".tmp")) {
                    file.delete();
                    continue;
                }
                // The last character is the value index and the rest is the key: "abc1" gives key
                // "abc" and index 1; a name ending in a non-digit, or a one-character name, fails
                // the check below and is skipped.
                String key = name.substring(0, name.length() - 1);
                int index = name.charAt(name.length() - 1) - '0';
                if (index < 0 || index >= valueCount || key.isEmpty()) {
                    continue;
                }
                Entry entry = cache.entries.get(key);
                if (entry == null) {
                    entry = cache.new Entry(key);
                    cache.entries.put(key, entry);
                }
                entry.lengths[index] = file.length();
                cache.size += file.length();
            }
        }
        // The folder may already hold more than maxSize, so the oldest keys are dropped right
        // away.
        cache.trimToSize();
        return cache;
    }

    /**
     * Null when the key is unknown or any of its value files is missing; otherwise one open stream
     * per index, which the caller closes through the Snapshot.
     */
    public synchronized Snapshot get(String key) throws IOException {
        Entry entry = entries.get(key);
        if (entry == null || !entry.readable()) {
            return null;
        }
        InputStream[] streams = new InputStream[valueCount];
        try {
            for (int i = 0; i < valueCount; i++) {
                streams[i] = new FileInputStream(entry.cleanFile(i));
            }
        } catch (FileNotFoundException e) {
            for (InputStream in : streams) {
                NagaUtils.closeStream(in);
            }
            return null;
        }
        // The lengths are cloned so a later edit does not change a snapshot already handed out.
        return new Snapshot(streams, entry.lengths.clone());
    }

    /** An editor for the key, or null while another edit of it is open. */
    public synchronized Editor edit(String key, long expectedSequenceNumber) {
        Entry entry = entries.get(key);
        // A new key gets its entry at once; complete takes it out again if the edit leaves it
        // without all its files.
        if (entry == null) {
            entry = new Entry(key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        Editor editor = new Editor(this, entry);
        entry.currentEditor = editor;
        return editor;
    }

    /** Ends an edit: on success its files become the key's value, else they are dropped. */
    public static void complete(LogBuffer owner, Editor editor, boolean success) throws IOException {
        // Locks the same monitor as the synchronized instance methods, so promoting files cannot
        // interleave with get, edit or remove.
        synchronized (owner) {
            Entry entry = editor.entry;
            for (int i = 0; i < owner.valueCount; i++) {
                File dirty = entry.dirtyFile(i);
                // An index whose temporary file was never written keeps its old file; with success
                // false, every temporary file is deleted.
                if (success && dirty.exists()) {
                    File clean = entry.cleanFile(i);
                    // The old file is deleted first so the rename does not meet an existing
                    // target.
                    clean.delete();
                    if (!dirty.renameTo(clean)) {
                        throw new IOException("cannot rename " + dirty);
                    }
                    // Size changes by the difference: replacing a 100-byte value with 250 bytes
                    // adds 150.
                    owner.size += clean.length() - entry.lengths[i];
                    entry.lengths[i] = clean.length();
                } else {
                    dirty.delete();
                }
            }
            // Clearing the editor lets the key be edited or removed again; a key still missing any
            // file is dropped from the index, so an aborted first edit leaves no entry.
            entry.currentEditor = null;
            if (!entry.readable()) {
                owner.entries.remove(entry.key);
            }
            owner.trimToSize();
        }
    }

    public synchronized boolean remove(String key) {
        Entry entry = entries.get(key);
        // A key under edit is not removed, and false is returned for it just as for an unknown
        // key.
        if (entry == null || entry.currentEditor != null) {
            return false;
        }
        for (int i = 0; i < valueCount; i++) {
            entry.cleanFile(i).delete();
            size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        entries.remove(key);
        return true;
    }

    public synchronized void flush() {
        trimToSize();
    }

    @Override
    public synchronized void close() {
        trimToSize();
    }

    final void trimToSize() {
        // The values are copied first because remove changes the map during the walk; the copy
        // keeps access order, least recently used first.
        Iterator<Entry> eldest = new ArrayList<>(entries.values()).iterator();
        // Stops once size is within maxSize or every key was tried; keys under edit are skipped by
        // remove, so size can stay above maxSize.
        while (size > maxSize && eldest.hasNext()) {
            remove(eldest.next().key);
        }
    }

    public final class Entry {
        public final String key;
        public final long[] lengths;
        /**
         * Non-null while an edit of this key is open; edit and remove check it.
         */
        public Editor currentEditor;

        Entry(String key) {
            this.key = key;
            this.lengths = new long[valueCount];
        }

        /**
         * The value file is the key with the index appended: key "abc" and index 0 give "abc0".
         */
        File cleanFile(int index) {
            return new File(directory, key + index);
        }

        File dirtyFile(int index) {
            return new File(directory, key + index + ".tmp");
        }

        /**
         * Readable only when the file of every index exists on disk, whatever the lengths say.
         */
        boolean readable() {
            for (int i = 0; i < valueCount; i++) {
                if (!cleanFile(i).exists()) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class Editor {
        public final LogBuffer owner;
        public final Entry entry;
        /**
         * Set when a write or close on one of this editor's streams throws, in place of the
         * exception reaching the writer.
         */
        public boolean hasErrors;

        Editor(LogBuffer owner, Entry entry) {
            this.owner = owner;
            this.entry = entry;
        }

        /** The stream that writes the value at the index; a failed write marks the edit as failed. */
        public OutputStream newOutputStream(int index) throws FileNotFoundException {
            // Writes go to the index's temporary file, so readers keep seeing the previous value
            // until complete renames it.
            return new FilterOutputStream(new FileOutputStream(entry.dirtyFile(index))) {
                @Override
                public void write(int b) {
                    try {
                        out.write(b);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    try {
                        out.write(b, off, len);
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }

                @Override
                public void close() {
                    try {
                        out.close();
                    } catch (IOException e) {
                        hasErrors = true;
                    }
                }
            };
        }

        /**
         * Deletes every temporary file of this edit and releases the key.
         */
        public void abort() throws IOException {
            complete(owner, this, false);
        }
    }

    public static final class Snapshot implements Closeable {
        public final InputStream[] streams;
        public final long[] lengths;

        Snapshot(InputStream[] streams, long[] lengths) {
            this.streams = streams;
            this.lengths = lengths;
        }

        /**
         * Closes every value stream; closeStream passes over a null one.
         */
        @Override
        public void close() {
            for (InputStream in : streams) {
                NagaUtils.closeStream(in);
            }
        }
    }
}
