package app.monitor;

import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.exception.HandleResult;
import com.ss.android.socialbase.downloader.model.DownloadChunk2;

/**
 * What a chunk of a download reports to the task that runs it (DownloadTaskRunner): bytes written, its status
 * code, errors, and its end; it also asks the task for the next chunk to take over.
 */
public interface SpeedCalculator {
    boolean reserveSpace(long bytes);

    void onSegmentFinished(SegmentTask segmentTask);

    boolean shouldRetryOnError(DownloadException exception);

    void onError(DownloadException exception);

    void onFatalError(DownloadException exception, boolean success);

    HandleResult handleException(DownloadException exception, long retryDelay);

    DownloadChunk2 findSplitSegment(int splitCount);

    void recordStatusCode(HttpResponse2 response);
}
