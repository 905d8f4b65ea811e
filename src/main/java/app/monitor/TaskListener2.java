package app.monitor;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.model.c;

public interface TaskListener2 {
    void onPrepare(c info);

    void onStart(c info);

    void onStart(c info, a exception);

    void onPaused(c info);

    void onCompleted(c info);

    void onRetry(c info);

    void onRetryFailed(c info, a exception);

    void onProgress(c info);

    void onErrorOccurred(c info, a exception);

    void onCancel(c info);

    void onResume(c info);
}
