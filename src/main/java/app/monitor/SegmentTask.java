/*
 * Runs download chunks in a loop on one worker. Each pass uses the preopened connection once, or
 * otherwise opens a ranged request for the chunk. The chunk is then written through a
 * SegmentDownloader, and the callback is asked for a chunk to take over next. The loop ends when
 * there is no chunk, on pause or cancel, or on an error the callback does not absorb. pause and
 * cancel set their flag and stop the current downloader from another thread. The finally block
 * reports the end on every exit path.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.HandleResult;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * One chunk of a download, run by DownloadTaskRunner on the download workers: opens a ranged request for the
 * chunk (or takes the connection the task already opened), writes it through a SegmentDownloader, then asks the
 * task for the next chunk to take over. Errors go back to the task, which retries, waits or fails.
 */
public class SegmentTask implements Runnable {

    private final DownloadChunk2 segment;
    private final DownloadTaskInfo config;
    private final SpeedCalculator callback;
    private DownloadRunnable connection;
    private volatile SegmentDownloader downloader;
    private volatile boolean paused;
    private volatile boolean canceled;

    public SegmentTask(DownloadChunk2 segment, DownloadTaskInfo config, DownloadRunnable connection, SpeedCalculator callback) {
        this.segment = segment;
        this.config = config;
        this.connection = connection;
        this.callback = callback;
    }

    public SegmentTask(DownloadChunk2 segment, DownloadTaskInfo config, SpeedCalculator callback) {
        this(segment, config, null, callback);
    }

    public void pause() {
        paused = true;
        // The field is read once into a local, so the null check and the call act on the same
        // downloader even if run assigns a new one.
        SegmentDownloader current = downloader;
        if (current != null) {
            current.stop();
        }
    }

    public void cancel() {
        canceled = true;
        SegmentDownloader current = downloader;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void run() {
        DownloadInfo info = config.getDownloadInfo();
        DownloadChunk2 chunk = segment;
        try {
            while (chunk != null && !paused && !canceled) {
                try {
                    DownloadRunnable opened = connection;
                    // The field is cleared so the connection from the constructor serves only the
                    // first pass; later chunks and retries open their own.
                    connection = null;
                    if (opened == null) {
                        opened = activation.fetchResponse(info.isAllowMobileData(), info.getChunkPos(), info.getCurrentUrl(),
                                DownloadUtils2.buildRequestHeaders(info.getChunks(), info.getChecksum(), chunk));
                        // Only freshly opened connections have their status code recorded here.
                        callback.recordStatusCode(opened);
                    }
                    downloader = new SegmentDownloader(info, opened, chunk, callback);
                    downloader.download();
                    // A new chunk is requested only when neither flag is set; findSplitSegment
                    // receives the finished chunk's index, and a null reply ends the loop.
                    chunk = paused || canceled ? null : callback.findSplitSegment(chunk.getChunkIndex());
                } catch (DownloadException e) {
                    // Errors the callback won't retry are reported and end the task. Retryable
                    // ones end it only when handleException returns HANDLED; otherwise the loop
                    // runs again on the same chunk with a new connection.
                    if (!callback.shouldRetryOnError(e)) {
                        callback.onError(e);
                        return;
                    }
                    if (callback.handleException(e, 0) == HandleResult.HANDLED) {
                        return;
                    }
                } catch (Throwable t) {
                    // Any other throwable is wrapped with code 1048, reported, and ends the task.
                    callback.onError(new DownloadException(1048, t));
                    return;
                }
            }
        } finally {
            // Runs on every exit, including the returns in the catch blocks, so the callback
            // always learns that this task ended.
            callback.onSegmentFinished(this);
        }
    }
}
