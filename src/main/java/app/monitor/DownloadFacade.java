/*
 * Keeps two copies of the task store in step. Reads are answered only by the memory TaskStore.
 * Every write goes first to memory and then, with the same arguments, to the SQLite DownloadCache.
 * Where a method returns a value, memory's answer is returned and the SQLite call's return value
 * goes unused. scheduleSync passes memory's task and thread-block collections to the SQLite
 * store's loadTasks, with null as the third argument.
 */
package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * The engine's default task store (activation.getTaskCache()): tasks are read from memory (TaskStore), and
 * every change is also written to the SQLite store (DownloadCache); scheduleSync() loads the stored tasks.
 */
public class DownloadFacade implements DownloadDao {

    /**
     * Both stores are final and built with the facade, so each facade owns its own pair, and the
     * getters below always return the same objects.
     */
    private final TaskStore memory = new TaskStore();
    private final DownloadCache local = new DownloadCache();

    /**
     * Code that writes to this store directly skips the paired SQLite writes made by the methods
     * below.
     */
    public TaskStore getTaskStore() {
        return memory;
    }

    public DownloadCache getLocalStore() {
        return local;
    }

    /**
     * The targets are memory's own collections, so anything loadTasks puts in them is what the
     * read methods below see.
     */
    public void scheduleSync() {
        local.loadTasks(memory.getTasks(), memory.getThreadBlocks(), null);
    }

    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        // Reads never touch SQLite, so a task that exists only on disk is not found here.
        return memory.getDownloadInfo(downloadId);
    }

    @Override
    public DownloadInfo findInfo(int downloadId) {
        return memory.findInfo(downloadId);
    }

    @Override
    public List<DownloadInfo> getInfosByTag(String tag) {
        return memory.getInfosByTag(tag);
    }

    @Override
    public List<DownloadInfo> getInfosByHost(String host) {
        return memory.getInfosByHost(host);
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        return memory.getInfosByUrl(url);
    }

    @Override
    public List<DownloadChunk2> getChunks(int downloadId) {
        return memory.getChunks(downloadId);
    }

    @Override
    public void clearChunks(int downloadId) {
        // Memory changes first, then SQLite. If the SQLite call throws, memory has already changed
        // and the exception still reaches the caller.
        memory.clearChunks(downloadId);
        local.clearChunks(downloadId);
    }

    @Override
    public void insertChunk(DownloadChunk2 chunk) {
        memory.insertChunk(chunk);
        local.insertChunk(chunk);
    }

    @Override
    public void updateChunkBytes(int downloadId, int chunkIndex, long bytes) {
        memory.updateChunkBytes(downloadId, chunkIndex, bytes);
        local.updateChunkBytes(downloadId, chunkIndex, bytes);
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex, int status, long bytes) {
        memory.updateProgress(downloadId, chunkIndex, status, bytes);
        local.updateProgress(downloadId, chunkIndex, status, bytes);
    }

    @Override
    public DownloadInfo getInfoForSegment(int downloadId, int chunkCount) {
        // Memory's result is returned. The SQLite call is made with the same arguments and its
        // return value is dropped.
        DownloadInfo result = memory.getInfoForSegment(downloadId, chunkCount);
        local.getInfoForSegment(downloadId, chunkCount);
        return result;
    }

    @Override
    public void replaceChunks(int downloadId, List<DownloadChunk2> chunks) {
        memory.replaceChunks(downloadId, chunks);
        local.replaceChunks(downloadId, chunks);
    }

    @Override
    public void updateChunk(DownloadChunk2 chunk) {
        memory.updateChunk(chunk);
        local.updateChunk(chunk);
    }

    @Override
    public void updateStatus(int downloadId, int chunkIndex, int status, int total) {
        memory.updateStatus(downloadId, chunkIndex, status, total);
        local.updateStatus(downloadId, chunkIndex, status, total);
    }

    @Override
    public boolean isEmpty() {
        // Only memory is asked, unlike the paired writes.
        return memory.isEmpty();
    }

    @Override
    public boolean insertInfo(DownloadInfo info) {
        // The caller learns only memory's outcome; whatever the SQLite insert reports is ignored.
        boolean result = memory.insertInfo(info);
        local.insertInfo(info);
        return result;
    }

    @Override
    public boolean removeInfo(int downloadId) {
        boolean result = memory.removeInfo(downloadId);
        local.removeInfo(downloadId);
        return result;
    }

    @Override
    public boolean hasTask(int downloadId) {
        // The check is run on both stores, but only memory's answer is returned.
        boolean result = memory.hasTask(downloadId);
        local.hasTask(downloadId);
        return result;
    }

    @Override
    public void clearAll() {
        // Empties both copies so that neither keeps tasks the other has lost.
        memory.clearAll();
        local.clearAll();
    }

    @Override
    public DownloadInfo findInfoByDetails(int downloadId, long totalBytes, String checksum, String fileName) {
        DownloadInfo result = memory.findInfoByDetails(downloadId, totalBytes, checksum, fileName);
        local.findInfoByDetails(downloadId, totalBytes, checksum, fileName);
        return result;
    }

    @Override
    public DownloadInfo getInfoBySize(int downloadId, long bytes) {
        DownloadInfo result = memory.getInfoBySize(downloadId, bytes);
        local.getInfoBySize(downloadId, bytes);
        return result;
    }

    @Override
    public DownloadInfo findInfoBySize(int downloadId, long bytes) {
        DownloadInfo result = memory.findInfoBySize(downloadId, bytes);
        local.findInfoBySize(downloadId, bytes);
        return result;
    }

    @Override
    public DownloadInfo getLastInfo(int downloadId) {
        DownloadInfo result = memory.getLastInfo(downloadId);
        local.getLastInfo(downloadId);
        return result;
    }

    @Override
    public DownloadInfo findInfoWithSize(int downloadId, long bytes) {
        DownloadInfo result = memory.findInfoWithSize(downloadId, bytes);
        local.findInfoWithSize(downloadId, bytes);
        return result;
    }

    @Override
    public DownloadInfo getInfoByChunkSize(int downloadId, long bytes) {
        DownloadInfo result = memory.getInfoByChunkSize(downloadId, bytes);
        local.getInfoByChunkSize(downloadId, bytes);
        return result;
    }

    @Override
    public DownloadInfo getInfoByPosition(int downloadId) {
        DownloadInfo result = memory.getInfoByPosition(downloadId);
        local.getInfoByPosition(downloadId);
        return result;
    }

    @Override
    public DownloadInfo getInfoAt(int downloadId) {
        DownloadInfo result = memory.getInfoAt(downloadId);
        local.getInfoAt(downloadId);
        return result;
    }

    @Override
    public void saveChunks(int downloadId, List<DownloadChunk2> chunks) {
        memory.saveChunks(downloadId, chunks);
        local.saveChunks(downloadId, chunks);
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        // Writing the whole info to both stores keeps the SQLite copy current for the next
        // scheduleSync.
        memory.updateInfo(info);
        local.updateInfo(info);
    }
}
