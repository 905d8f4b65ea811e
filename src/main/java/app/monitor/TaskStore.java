package app.monitor;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.b;
import com.ss.android.socialbase.downloader.model.c;

import java.util.ArrayList;
import java.util.List;

public class TaskStore implements DownloadDao {
    private final SparseArray<c> tasks = new SparseArray<>();
    private final SparseArray<List<b>> threadBlocks = new SparseArray<>();

    public SparseArray<c> getTasks() {
        return tasks;
    }

    public SparseArray<List<b>> getThreadBlocks() {
        return threadBlocks;
    }

    @Override
    public c getDownloadInfo(int downloadId) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(2);
        }
        return downloadInfo;
    }

    @Override
    public c findInfo(int downloadId) {
        c downloadInfo = null;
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
    public List<c> getInfosByTag(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<c> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                c info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.cmq()) && info.cmq().equals(url) && DownloadStatus.isStopStatus(info.ccj())){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<c> getInfosByHost(String host) {
        if (TextUtils.isEmpty(host))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<c> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                c info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.cmq()) && info.cmq().equals(host) && info.ccj() == -3){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<c> getInfosByUrl(String url) {
        if (TextUtils.isEmpty(url))
            return null;
        synchronized (tasks) {
            if(tasks.size()==0)
                return null;

            List<c> list = new ArrayList<>();
            for (int i=0;i<tasks.size();i++){
                int key = tasks.keyAt(i);
                c info = tasks.get(key);
                if (info != null && !TextUtils.isEmpty(info.cmq()) && info.cmq().equals(url) && DownloadStatus.isInterruptedStatus(info.ccj())){
                    list.add(info);
                }
            }
            return list;
        }
    }

    @Override
    public List<b> getChunks(int downloadId) {
        return threadBlocks.get(downloadId);
    }

    @Override
    public synchronized void clearChunks(int downloadId) {
        threadBlocks.remove(downloadId);
    }

    @Override
    public synchronized void insertChunk(b chunk) {
        int inf = chunk.cce();
        List<b> c = threadBlocks.get(inf);
        if (c == null) {
            c = new ArrayList<>();
            threadBlocks.put(inf, c);
        }
        c.add(chunk);
    }

    @Override
    public void updateChunkBytes(int downloadId, int chunkIndex, long currentBytes) {
        List<b> chunks = getChunks(downloadId);

        if (chunks == null) {
            return;
        }
        for (b chunk : chunks) {
            if (chunk != null && chunk.coc() == chunkIndex) {
                chunk.cco(currentBytes);
                break;
            }
        }
    }

    @Override
    public void updateProgress(int downloadId, int chunkIndex, int index, long currentBytes) {
        List<b> chunks = getChunks(downloadId);
        if (chunks == null) {
            return;
        }
        for (b chunk : chunks) {
            if (chunk != null && chunk.coc() == index && !chunk.cca()) {
                if (chunk.ccs() != null) {
                    for (b child : chunk.ccs()) {
                        if (child != null && child.coc() == chunkIndex) {
                            child.cco(currentBytes);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public c getInfoForSegment(int downloadId, int chunkCount) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.cco(chunkCount);
        }
        return downloadInfo;
    }

    @Override
    public void replaceChunks(int downloadId, List<b> chunks) {

    }

    @Override
    public void updateChunk(b chunk) {

    }


    @Override
    public void updateStatus(int downloadId, int chunkIndex, int chunkCount, int status) {
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean insertInfo(c task) {
        if (task == null) {
            return true;
        }
        synchronized (tasks) {
            boolean exists = tasks.get(task.cca()) != null;
            tasks.put(task.cca(), task);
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
    public c findInfoByDetails(int downloadId, long totalBytes, String checksum, String fileName) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccm(totalBytes);
            downloadInfo.cco(checksum);
            if (TextUtils.isEmpty(downloadInfo.ccs())){
                if (!TextUtils.isEmpty(fileName)){
                    downloadInfo.ccm(fileName);
                }
            }

            downloadInfo.ccc(3);
        }
        return downloadInfo;
    }


    @Override
    public c getInfoBySize(int downloadId, long nextBytes) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(nextBytes, false);
            if (downloadInfo.ccj() != -3 && downloadInfo.ccj() != -2 && !DownloadStatus.isStopStatus(downloadInfo.ccj()) && downloadInfo.ccj() != -4) {
                downloadInfo.ccc(4);
            }
        }
        return downloadInfo;
    }


    @Override
    public c findInfoBySize(int downloadId, long nextBytes) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(nextBytes, false);
            downloadInfo.ccc(-1);
            downloadInfo.ccm(false);
        }
        return downloadInfo;
    }

    @Override
    public c getLastInfo(int downloadId) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(5);
            downloadInfo.ccm(false);
        }
        return downloadInfo;
    }


    @Override
    public c findInfoWithSize(int downloadId, long nextBytes) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(nextBytes, false);
            downloadInfo.ccc(-3);
            downloadInfo.ccm(false);
            downloadInfo.ccw(false);
        }
        return downloadInfo;
    }

    @Override
    public c getInfoByChunkSize(int downloadId, long nextBytes) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(nextBytes, false);
            downloadInfo.ccc(-2);
        }
        return downloadInfo;
    }

    @Override
    public c getInfoByPosition(int downloadId) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(1);
        }
        return downloadInfo;
    }


    @Override
    public c getInfoAt(int downloadId) {
        c downloadInfo = findInfo(downloadId);
        if (downloadInfo != null) {
            downloadInfo.ccc(-7);
        }
        return downloadInfo;
    }

    @Override
    public void saveChunks(int downloadId, List<b> chunks) {
        if (chunks == null)
            return;
        clearChunks(downloadId);
        for (b chunk:chunks){
            if (chunk == null)
                continue;
            insertChunk(chunk);
            if (chunk.cca()){
                for (b child: chunk.ccs()){
                    insertChunk(child);
                }
            }
        }
    }

    @Override
    public void updateInfo(c downloadInfo) {
        insertInfo(downloadInfo);
    }
}
