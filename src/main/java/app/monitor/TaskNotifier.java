package app.monitor;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public interface TaskNotifier {
    void onTasksLoaded(List<DownloadInfo> downloadInfoList);
    List<String> getUrlList();
}
