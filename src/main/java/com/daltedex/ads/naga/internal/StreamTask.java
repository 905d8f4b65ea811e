/*
 * Fills a StreamState from a ProbeStream. readSourceAsync starts one background reader, and pump
 * runs the same loop on the calling thread. The loop resumes at the number of bytes already cached
 * and appends each chunk while holding stopLock. After each chunk it updates the progress and
 * wakes threads blocked in waitForSourceData on dataLock. release sets stopped under the same
 * lock, so no append can land after the cache is closed.
 */
package com.daltedex.ads.naga.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fills a source's file cache from the source on a reader thread while readers of the cache wait
 * for the bytes they need.
 */
public class StreamTask {
    public final ProbeStream source;
    public final StreamState cache;
    public final Object dataLock = new Object();
    public final Object stopLock = new Object();
    public final AtomicInteger errorCount = new AtomicInteger();
    public volatile Thread sourceReader;
    public volatile boolean stopped;
    public volatile int percentsAvailable = -1;
    public long lastOffset;
    public boolean ready;

    public StreamTask(ProbeStream source, StreamState cache) {
        this.source = source;
        this.cache = cache;
    }

    public synchronized void readSourceAsync() {
        // A reader counts as still running unless it is null or terminated, so repeated calls
        // start at most one reader.
        boolean reading = sourceReader != null && sourceReader.getState() != Thread.State.TERMINATED;
        if (!stopped && !cache.isCompleted() && !reading) {
            sourceReader = new Thread(() -> readSource(new byte[8192], 8192), "naga-video-source");
            sourceReader.start();
        }
    }

    public void waitForSourceData() throws DownloadException {
        synchronized (dataLock) {
            try {
                // The wait is capped at 1000 ms, so a caller wakes either on new data or on the
                // timeout and must then recheck what is available.
                dataLock.wait(1000);
            } catch (InterruptedException e) {
                throw new DownloadException("waiting for the source was interrupted", e);
            }
        }
    }

    /** Reads the whole source into the cache on this thread. */
    public void pump(byte[] buffer, int length) throws DownloadException {
        readSource(buffer, length);
        // Reads and clears the shared failure count in one step, so each failure is reported once.
        int errors = errorCount.getAndSet(0);
        if (errors > 0) {
            throw new DownloadException("the source failed " + errors + " time(s)");
        }
    }

    final void readSource(byte[] buffer, int length) {
        long offset = 0;
        long sourceLength = -1;
        try {
            if (cache.isCompleted()) {
                return;
            }
            // Opens the source at the cached length, so a partial cache is continued rather than
            // fetched again.
            offset = cache.available();
            source.open(offset);
            sourceLength = source.length();
            int read;
            while ((read = source.read(buffer)) != -1) {
                // The stopped check and the append share one lock, so release cannot close the
                // cache between them.
                synchronized (stopLock) {
                    if (stopped) {
                        return;
                    }
                    // No more than length bytes of each chunk are written.
                    cache.append(buffer, Math.min(read, length));
                }
                offset += read;
                notifyNewData(offset, sourceLength);
            }
            synchronized (stopLock) {
                // The cache is completed only when its length equals the source length; otherwise
                // it stays partial for a later reader to resume.
                if (!stopped && cache.available() == source.length()) {
                    cache.complete();
                }
            }
        } catch (Throwable e) {
            // Any failure is counted and swallowed, and the thread ends; pump turns the count into
            // an exception.
            errorCount.incrementAndGet();
        } finally {
            // Runs on every exit, so waiters are woken even after a failure or a stop.
            source.close();
            notifyNewData(offset, sourceLength);
        }
    }

    final void notifyNewData(long available, long sourceLength) {
        // For example, 300 of 1200 bytes gives 25. An unknown length (0 or less) gives 100 once
        // the cache is complete and 0 before.
        int percents = sourceLength <= 0 ? (cache.isCompleted() ? 100 : 0) : (int) (available * 100 / sourceLength);
        // The initial -1 makes the first call always report, and later calls report only when the
        // percentage changes.
        if (percents != percentsAvailable) {
            percentsAvailable = percents;
            onProgress(percents);
        }
        synchronized (dataLock) {
            dataLock.notifyAll();
        }
    }

    /**
     * An empty hook that subclasses can override to receive progress.
     */
    public void onProgress(int progress) {
    }

    public void release() {
        synchronized (stopLock) {
            stopped = true;
            if (sourceReader != null) {
                sourceReader.interrupt();
            }
            cache.close();
        }
    }
}
