package app.monitor;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.model.c;

public interface DialogObserver {
    void onTaskStart(c info);
    void onTaskProgress(c info, String progressInfo);
    void onTaskFinish(DialogRequest task,DialogListener listener,CancelListener cancel);
    void onTaskError(c info, a e,String type);
    void onTaskRetry(c info, String type);
}
