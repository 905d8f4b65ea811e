package app.monitor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskStore implements DownloadDao {
    private final SparseArray<DownloadInfo> tasks = new SparseArray<>();
    private final SparseArray<List<DownloadChunk2>> threadBlocks = new SparseArray<>();

    public SparseArray<DownloadInfo> getTasks() {
        return tasks;
    }

    public SparseArray<List<DownloadChunk2>> getThreadBlocks() {
        return threadBlocks;
    }

    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatusCode(2);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo findInfo(int downloadId) {
        DownloadInfo downloadInfo = null;
        synchronized (tasks) {
            try {
                downloadInfo = tasks.get(downloadId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloadInfo;
    }


    @Override
    public List<DownloadInfo> getInfosByTag(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<DownloadInfo> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                DownloadInfo info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().equals(url) && DownloadStatus.isStopStatus(info.getStatusCode())){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<DownloadInfo> getInfosByHost(String host) {
        if (TextUtils.isEmpty(host))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<DownloadInfo> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                DownloadInfo info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().equals(host) && info.getStatusCode() == -3){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<DownloadInfo> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                DownloadInfo info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.getUrl()) && info.getUrl().equals(url) && DownloadStatus.isInterruptedStatus(info.getStatusCode())){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<DownloadChunk2> getChunks(int downloadId) {
        return threadBlocks.get(downloadId);
    }

    @Override
    public synchronized void clearChunks(int downloadId) {
        threadBlocks.remove(downloadId);
    }

    @Override
    public synchronized void insertChunk(DownloadChunk2 chunk) {
        int inf = chunk.getDownloadId();
        List<DownloadChunk2> c = threadBlocks.get(inf);
        if (c == null) {
            c = new ArrayList<>();
            threadBlocks.put(inf, c);
        }
        c.add(chunk);
    }

    @Override
    public void updateChunkBytes(int downloadId, int chunkIndex, long currentBytes) {
        List<DownloadChunk2> chunks = getChunks(downloadId);

        if (chunks == null) {
            return;
        }
        for (DownloadChunk2 chunk : chunks) {
            if (chunk != null && chunk.getChunkIndex() == chunkIndex) {
                chunk.setCurrentBytes(currentBytes);
                break;
            }
        }
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex, int index, long currentBytes) {
        List<DownloadChunk2> chunks = getChunks(downloadId);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk2 chunk : chunks) {
            if (chunk != null && chunk.getChunkIndex() == index && !chunk.hasChildren()) {
                if (chunk.getChildren() != null) {
                    for (DownloadChunk2 child : chunk.getChildren()) {
                        if (child != null && child.getChunkIndex() == chunkIndex) {
                            child.setCurrentBytes(currentBytes);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public DownloadInfo getInfoForSegment(int downloadId, int chunkCount) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setChunkCount(chunkCount);
        }
        return downloadInfo;
    }

    @Override
    public void replaceChunks(int downloadId, List<DownloadChunk2> chunks) {

    }

    @Override
    public void updateChunk(DownloadChunk2 chunk) {

    }


    @Override
    public void updateStatus(int downloadId, int chunkIndex, int chunkCount, int status) {
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean insertInfo(DownloadInfo task) {
        if (task == null) {
            return true;
        }
        synchronized (tasks) {
            boolean exists = tasks.get(task.getDownloadId()) != null;
            tasks.put(task.getDownloadId(), task);
            return exists;
        }
    }

    @Override
    public boolean removeInfo(int downloadId) {
        synchronized (tasks) {
            tasks.remove(downloadId);
            return true;
        }
    }

    @Override
    public boolean hasTask(int downloadId) {
        removeInfo(downloadId);
        clearChunks(downloadId);
        return true;
    }

    @Override
    public void clearAll() {
        synchronized (tasks) {
            tasks.clear();
            threadBlocks.clear();
        }
    }


    @Override
    public DownloadInfo findInfoByDetails(int downloadId, long totalBytes, String checksum, String fileName) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setTotalBytes(totalBytes);
            downloadInfo.setChecksum(checksum);
            if (TextUtils.isEmpty(downloadInfo.getFileName())){
                if (!TextUtils.isEmpty(fileName)){
                    downloadInfo.setFileName(fileName);
                }
            }

            downloadInfo.setStatusCode(3);
        }
        return downloadInfo;
    }


    @Override
    public DownloadInfo getInfoBySize(int downloadId, long nextBytes) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.updateDownloadedBytes(nextBytes, false);
            if (downloadInfo.getStatusCode() != -3 && downloadInfo.getStatusCode() != -2 && !DownloadStatus.isStopStatus(downloadInfo.getStatusCode()) && downloadInfo.getStatusCode() != -4) {
                downloadInfo.setStatusCode(4);
            }
        }
        return downloadInfo;
    }


    @Override
    public DownloadInfo findInfoBySize(int downloadId, long nextBytes) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.updateDownloadedBytes(nextBytes, false);
            downloadInfo.setStatusCode(-1);
            downloadInfo.setPausedByUser(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo getLastInfo(int downloadId) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatusCode(5);
            downloadInfo.setPausedByUser(false);
        }
        return downloadInfo;
    }


    @Override
    public DownloadInfo findInfoWithSize(int downloadId, long nextBytes) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.updateDownloadedBytes(nextBytes, false);
            downloadInfo.setStatusCode(-3);
            downloadInfo.setPausedByUser(false);
            downloadInfo.setRetryEnabled(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo getInfoByChunkSize(int downloadId, long nextBytes) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.updateDownloadedBytes(nextBytes, false);
            downloadInfo.setStatusCode(-2);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo getInfoByPosition(int downloadId) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatusCode(1);
        }
        return downloadInfo;
    }


    @Override
    public DownloadInfo getInfoAt(int downloadId) {
        DownloadInfo downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.setStatusCode(-7);
        }
        return downloadInfo;
    }

    @Override
    public void saveChunks(int downloadId, List<DownloadChunk2> chunks) {
        if (chunks == null)
            return;
        clearChunks(downloadId);
        for (DownloadChunk2 chunk:chunks){
            if (chunk == null)
                continue;
            insertChunk(chunk);
            if (chunk.hasChildren()){
                for (DownloadChunk2 child: chunk.getChildren()){
                    insertChunk(child);
                }
            }
        }
    }

    @Override
    public void updateInfo(DownloadInfo downloadInfo) {
        insertInfo(downloadInfo);
    }
}
