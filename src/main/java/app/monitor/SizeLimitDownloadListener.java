package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.view.DownloadSizeLimitActivity;
import com.ss.android.socialbase.downloader.exception.DownloadException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

/**
 * Download listener that skips progress reports for tasks whose flag is set, and reacts to retries
 * and size-limit errors.
 */
public class SizeLimitDownloadListener extends TaskStatusReporter {
    private int downloadId;
    private String url;
    private String savePath;
    private String fileName;
    private String mimeType;
    private Context context;
    private DownloadTaskState delegate;

    /**
     * Keeps the application context so the listener does not hold an Activity.
     */
    public SizeLimitDownloadListener(Context context, int downloadId, String url, String savePath, String fileName, String mimeType) {
        if (context != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = activation.getContext();
        }
        this.downloadId = downloadId;
        this.url = url;
        this.savePath = savePath;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    /**
     * With a given state object, the stored download fields stay unset and that object is always
     * used instead.
     */
    public SizeLimitDownloadListener(DownloadTaskState notifier) {
        this.context = activation.getContext();
        this.delegate = notifier;
    }

    @Override
    public DownloadTaskState obtainTaskRecord() {
        if (delegate != null) {
            return delegate;
        }
        if (context != null) {
            return new DownloadNotifier(context, downloadId, url, savePath, fileName, mimeType);
        }
        return null;
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
        // Flagged or null tasks produce no callbacks; the same guard applies to pause, waiting and
        // progress.
        if (downloadInfo == null ||
            InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
            return;
        }
        super.onStart(downloadInfo);
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
        if (downloadInfo == null ||
            InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
            return;
        }
        super.onPause(downloadInfo);
    }

    @Override
    public void onWaiting(DownloadInfo downloadInfo) {
        if (downloadInfo == null ||
            InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
            return;
        }
        super.onWaiting(downloadInfo);
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if (downloadInfo == null ||
            InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
            return;
        }
        super.onProgress(downloadInfo);
    }

    @Override
    public void onRetry(final DownloadInfo downloadInfo) {
        if (downloadInfo == null || context == null) {
            return;
        }
        if (downloadInfo.isSaveCompleted() && !InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
            super.onRetry(downloadInfo);
        }
        // Stops here when the user paused the task and it was not resumed.
        if (downloadInfo.isPausedByUser() && !downloadInfo.isResumed()) {
            return;
        }
        if (InstallUtils.isJsonAllowed(downloadInfo.getUserAgent())) {
            return;
        }
        if (!TextUtils.isEmpty(downloadInfo.getUrl()) && downloadInfo.getUrl().equals(StringDecoder.decode("VkARWlhRUBINWlwYF1pUFlZeBUReW1VIFFRRXABTVRVWQgJeWERU"))) {
            // startInstall runs on the calling thread; its return code is captured for the
            // background task.
            final int retCode = InstallUtils.startInstall(context, downloadInfo.getDownloadId(), false);
            activation.getAsyncExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    InstallListener installListener = DownloadSdkManager.getInstance(context).getInstallListener();
                    DownloadCallback downloadCallback = DownloadDao2.getInstance(context)
                        .getTaskCallback(downloadInfo.getDownloadId());

                    // Nothing to report to, so the package archive is not parsed.
                    if (installListener == null && downloadCallback == null) {
                        return;
                    }
                    File file = new File(downloadInfo.getDirectory(), downloadInfo.getFileName());

                    if (!file.exists()) {
                        return;
                    }
                    try {
                        PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), InstallUtils.getInstallFlags());

                        if (pkgInfo == null) {
                            return;
                        }
                        String packageName = pkgInfo.packageName;
                        // A return code other than 1 prefers the stored package name over the
                        // parsed one, when one is stored.
                        String storedName = InstallUtils.getApkPackageName(context, downloadInfo);
                        if (retCode != 1 && !TextUtils.isEmpty(storedName)) {
                            packageName = storedName;
                        }
                        if (installListener != null) {
                            installListener.onProgress(downloadInfo.getDownloadId(), 1, packageName, -3, downloadInfo.getUrlIndex());
                        }
                        if (downloadCallback != null) {
                            downloadCallback.onEvent(1, downloadInfo, packageName, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onError(DownloadInfo downloadInfo, DownloadException exception) {
        if (downloadInfo != null && context != null) {
            if (downloadInfo.isSaveCompleted() && !InstallUtils.isJsonFlagSet(downloadInfo.getUserAgent())) {
                super.onError(downloadInfo, exception);
                // Error codes 1013 and 1024 open the size-limit screen for this download id.
                if (exception != null && (exception.getErrorCode() == 1013 || exception.getErrorCode() == 1024)) {
                    Intent intent = new Intent(StringDecoder.decode("Vl4FRF5bVUgNW0ZSD0AeWVRECFlfHGcvIWI="));
                    intent.putExtra(StringDecoder.decode("UkgVRFBtUgoNVlloBVtHVltfAFJuW1UV"), downloadInfo.getDownloadId());
                    intent.setClassName(context.getPackageName(), DownloadSizeLimitActivity.class.getName());
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed to start an activity from
                    // a non-Activity context.
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            }
        }
    }
}
