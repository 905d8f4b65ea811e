package app.monitor;

import android.os.AsyncTask;
import android.os.Environment;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CleanupTask extends AsyncTask<DownloadInfo, Void, String> {
    @Override // android.os.AsyncTask
    protected String doInBackground(c... downloadInfos) {
        return runCleanup(downloadInfos);
    }

    protected String runCleanup(c... downloadInfos) {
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
            if (availableSpace > downloadInfo.cma()) {
                DownloadDao2.getInstance(AppContext3.getContext()).resumeDownload(downloadInfo.cca());
            }
        }
        return null;
    }

    private void cleanExpiredTasks() {
        List<DownloadInfo> infos = AdEventManager.getInstance().getDownloadInfoList(AppContext3.getContext());
        if (infos != null && infos.size() > 0) {
            int i = 0;
            while (i < infos.size()) {
                DownloadInfo downloadInfo = infos.get(i);
                File file = new File(downloadInfo.cce(), downloadInfo.ccd());
                long lastModified = file.lastModified();
                // Files older than seven days are wiped and their records dropped
                if (file.isFile() && file.exists() && System.currentTimeMillis() - lastModified >= 604800000) {
                    clearAndDelete(file);
                    DownloadDao2.getInstance(AppContext3.getContext()).cancel(downloadInfo.cca());
                    DownloadDao2.getInstance(AppContext3.getContext()).clearDownloadData(downloadInfo.cca());
                }
                i++;
            }
        }
    }

    private void cleanStaleFiles() {
        List<DownloadInfo> infos = DownloadDao2.getInstance(AppContext3.getContext()).getDownloadInfoList(StringDecoder.decode(""));
        if (infos == null || infos.isEmpty()) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo downloadInfo = infos.get(i);
            if (downloadInfo != null) {
                String directory = downloadInfo.ccp();
                String fileName = downloadInfo.ccs();
                String path = directory + File.separator + fileName;
                File file = new File(path);
                if (file.exists()) {
                    long age = System.currentTimeMillis() - file.lastModified();
                    boolean shouldDelete = true;
                    if (age < 604800000 && !DownloadUtils.isApkInstalled(AppContext3.getContext(), path)) {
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
