package app.monitor;

import java.io.File;

/**
 * Hears how a file request of the ad SDK's queue goes: its progress, then the file or the error it ended with.
 */
public interface FileLoadListener {
    void onProgress(long processed, long length);

    void onSuccess(DataResult<File> result);

    void onFailure(DataResult<File> result);
}
