package app.monitor;

import android.os.AsyncTask;
import android.os.Environment;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CleanupTask extends AsyncTask<DownloadInfo, Void, String> {
    @Override // android.os.AsyncTask
    protected String doInBackground(DownloadInfo... downloadInfos) {
        return runCleanup(downloadInfos);
    }

    protected String runCleanup(DownloadInfo... downloadInfos) {
        if (downloadInfos != null && downloadInfos.length >= 1) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            DownloadInfo downloadInfo = downloadInfos[0];
            cleanExpiredTasks();
            cleanStaleFiles();
            long availableSpace = 0L;
            try {
                availableSpace = DownloadUtils2.getAvailableSpace(externalStorageDirectory.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (availableSpace > downloadInfo.getTotalBytes()) {
                DownloadDao2.getInstance(AppHost.getContext()).resumeTask(downloadInfo.getDownloadId());
            }
        }
        return null;
    }

    private void cleanExpiredTasks() {
        List<DownloadInfo> infos = AdEventManager.getInstance().getDownloadInfoList(AppHost.getContext());
        if (infos != null && infos.size() > 0) {
            int i = 0;
            while (i < infos.size()) {
                DownloadInfo downloadInfo = infos.get(i);
                File file = new File(downloadInfo.getFilePath(), downloadInfo.getEncodedFileName());
                long lastModified = file.lastModified();
                // Files older than seven days are wiped and their records dropped
                if (file.isFile() && file.exists() && System.currentTimeMillis() - lastModified >= 604800000) {
                    clearAndDelete(file);
                    DownloadDao2.getInstance(AppHost.getContext()).cancelTask(downloadInfo.getDownloadId());
                    DownloadDao2.getInstance(AppHost.getContext()).clearTaskData(downloadInfo.getDownloadId());
                }
                i++;
            }
        }
    }

    private void cleanStaleFiles() {
        List<DownloadInfo> infos = DownloadDao2.getInstance(AppHost.getContext()).getTasksByName(StringDecoder.decode(""));
        if (infos == null || infos.isEmpty()) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo downloadInfo = infos.get(i);
            if (downloadInfo != null) {
                String directory = downloadInfo.getDirectory();
                String fileName = downloadInfo.getFileName();
                String path = directory + File.separator + fileName;
                File file = new File(path);
                if (file.exists()) {
                    long age = System.currentTimeMillis() - file.lastModified();
                    boolean shouldDelete = true;
                    if (age < 604800000 && !DownloadUtils.isApkInstalled(AppHost.getContext(), path)) {
                        shouldDelete = false;
                    }
                    if (shouldDelete) {
                        clearAndDelete(file);
                    }
                }
            }
        }
    }

    // Overwrites the file content before deleting it
    private void clearAndDelete(File file) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(StringDecoder.decode("").getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            throw th;
        }
        file.delete();
    }
}
