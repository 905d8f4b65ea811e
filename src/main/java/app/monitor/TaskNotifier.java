package app.monitor;

import com.ss.android.socialbase.downloader.model.c;

import java.util.List;

public interface TaskNotifier {
    void onTasksLoaded(List<c> downloadInfoList);
    List<String> getUrlList();
}
