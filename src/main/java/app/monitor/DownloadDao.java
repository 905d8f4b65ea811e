/*
 * Contract for a store of download tasks and their chunks, keyed by the int download id. It offers
 * lookups by tag, host or URL, chunk writes addressed by download id plus chunk index, and
 * clearing of the whole store. DownloadFacade implements it with a memory store and a SQLite
 * store.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/** Store of download tasks and their chunks: TaskStore (memory), DownloadCache (SQLite), DownloadFacade (both). */
public interface DownloadDao {
    DownloadInfo getDownloadInfo(int downloadId);

    DownloadInfo findInfo(int downloadId);

    List<DownloadInfo> getInfosByTag(String tag);

    List<DownloadInfo> getInfosByHost(String host);

    List<DownloadInfo> getInfosByUrl(String url);

    List<DownloadChunk2> getChunks(int downloadId);

    void clearChunks(int downloadId);

    void insertChunk(DownloadChunk2 chunk);

    /**
     * A chunk is named by its download id and its chunk index, so each update touches one chunk of
     * one task.
     */
    void updateChunkBytes(int downloadId, int chunkIndex, long bytes);

    void updateProgress(int downloadId, int chunkIndex, int status, long bytes);

    DownloadInfo getInfoForSegment(int downloadId, int chunkCount);

    void replaceChunks(int downloadId, List<DownloadChunk2> chunks);

    void updateChunk(DownloadChunk2 chunk);

    void updateStatus(int downloadId, int chunkIndex, int status, int total);

    boolean isEmpty();

    /**
     * The boolean returned here is what DownloadController.addTaskInfo passes back to its caller.
     */
    boolean insertInfo(DownloadInfo info);

    boolean removeInfo(int downloadId);

    boolean hasTask(int downloadId);

    void clearAll();

    DownloadInfo findInfoByDetails(int downloadId, long totalBytes, String checksum, String fileName);

    DownloadInfo getInfoBySize(int downloadId, long bytes);

    DownloadInfo findInfoBySize(int downloadId, long bytes);

    DownloadInfo getLastInfo(int downloadId);

    DownloadInfo findInfoWithSize(int downloadId, long bytes);

    DownloadInfo getInfoByChunkSize(int downloadId, long bytes);

    DownloadInfo getInfoByPosition(int downloadId);

    DownloadInfo getInfoAt(int downloadId);

    void saveChunks(int downloadId, List<DownloadChunk2> chunks);

    void updateInfo(DownloadInfo info);
}
