package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ManagedDialogTask implements DialogTask, SafeHandler.MessageCallback {
    private static final String TAG = ManagedDialogTask.class.getSimpleName();
    private Map<Integer, ClickListener> listeners;
    private DownloadOptions notificationConfig;
    private DownloadInfo2 currentModel;
    private AdInfo settings;
    private final SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    private WeakReference<Context> contextRef;
    private TaskListener2 progressCallback = new DownloadHandler.MessageListener(handler);
    private boolean isRetrying;
    private long startTime;
    private DownloadHandler downloadHelper;
    private boolean isRunning;
    private ResultHolder resultHolder;
    private DownloadInfo downloadInfo;
    private Map<Long, DownloadInfo2> models = new ConcurrentHashMap<>();
    private long currentModelId = -1;
    private FetchTask fetchTask;

    public ManagedDialogTask() {
        listeners = new ConcurrentHashMap<>();
        currentModel = null;
        settings = null;
        notificationConfig = null;
    }

    @Override
    public DialogTask setClickListener(int p, ClickListener taskController) {
        return addListener(p, taskController);
    }

    @Override
    public DialogTask attachContext(Context context) {
        return setContext(context);
    }

    @Override
    public DialogTask setCancelCallback(AdInfo info) {
        return setSettings(info);
    }

    @Override
    public DialogTask setListener(DownloadOptions downloadOptions) {
        return setNotificationConfig(downloadOptions);
    }

    @Override
    public DialogTask setRequest(DownloadInfo2 downloadInfo2) {
        return setModel(downloadInfo2);
    }

    public ManagedDialogTask setContext(Context context) {
        if (context != null) {
            this.contextRef = new WeakReference<>(context);
        }
        return this;
    }

    public ManagedDialogTask addListener(int p, ClickListener taskController) {
        if (taskController != null) {
            listeners.put(p, taskController);
        }
        return this;
    }

    public ManagedDialogTask setModel(DownloadInfo2 model) {
        if (model != null) {
            models.put(model.getDownloadedBytes(), model);
            this.currentModel = model;
            if (EventReporter.isDirectAppDownload(currentModel)) {
                ((TaskInfo) this.currentModel).setFileSize(3L);
            }
            getDownloadHelper().setModel(currentModel);
        }
        return this;
    }

   public ManagedDialogTask setNotificationConfig(DownloadOptions notificationConfig) {
        this.notificationConfig = notificationConfig;
        getDownloadHelper().setConfig(getNotificationConfig());
        return this;
    }

    public ManagedDialogTask setSettings(AdInfo settings) {
        this.settings = settings;
        this.isRetrying = getSettings().getMode() == 0;
        getDownloadHelper().setEventConfig(getSettings());
        return this;
    }

    @Override
    public void run() {
        isRunning = true;
        startFetchTask();
    }

    @Override
    public boolean handleAction(int action) {
        if (action == 0) {
            listeners.clear();
        } else {
            listeners.remove(action);
        }
        // all listener cancelled
        if (listeners.isEmpty()) {
            isRunning = false;
            startTime = System.currentTimeMillis();
            if (downloadInfo != null) {
                DownloadDao2.getInstance(AppHost.getContext()).removeTaskById(downloadInfo.cca());
            }
            if (null != fetchTask && fetchTask.getStatus() != AsyncTask.Status.FINISHED) {
                fetchTask.cancel(true);
            }
            downloadHelper.onDownloadReset(downloadInfo);
            Logger8.log(TAG, StringDecoder.decode("") + (downloadInfo == null ? "" : downloadInfo.ccn()), null);
            handler.removeCallbacksAndMessages(null);
            reset();
            return true;
        }
        return false;
    }

    @Override
    public void setCancelable(boolean isCancelable) {
        if (downloadInfo == null)
            return;
        if (isCancelable) {
            InstallListener installListener = SdkInitializer.getInstance().getListener();
            if (installListener != null) {
                installListener.onTaskUpdated(downloadInfo);
            }
            DownloadNotificationManager.getInstance().dismissNotification(downloadInfo.cca());
            DownloadDao2.getInstance(activation.getContext()).resumeTask(downloadInfo.cca());
            DownloadDao2.getInstance(AppHost.getContext()).resumeTaskDirect(downloadInfo.cca());
        } else {
            Intent intent = new Intent(AppHost.getContext(), DownloadHandlerService.class);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), downloadInfo.cca());
            AppHost.getContext().startService(intent);
        }
    }

    @Override
    public boolean isFinished() {
        return isRunning;
    }

    @Override
    public long getLastActiveTime() {
        return startTime;
    }

    public boolean hasDownloadInfo() {
        return downloadInfo != null;
    }

    @Override
    public void updateProgress(long modelId, int event) {
        Logger8.log(TAG, StringDecoder.decode("") + modelId + StringDecoder.decode("") + event, null);
        if (downloadHelper.tryHandleAd(getContext(), event, isRetrying))
            return;
        DownloadInfo2 model = models.get(modelId);
        if (model != null) {
            this.currentModel = model;
            this.currentModelId = modelId;
            getDownloadHelper().setModel(currentModel);
        }
        boolean hasPermission = startTask(event);
        Logger8.log(TAG, StringDecoder.decode("") + isRetrying + StringDecoder.decode("") + currentModelId + StringDecoder.decode("") + hasPermission, null);
        switch (event) {
            case 1:
                if (!hasPermission) {
                    Logger8.log(TAG, StringDecoder.decode("") + modelId + StringDecoder.decode(""), null);
                    handleRetry(true);
                }
                break;
            case 2:
                if (!hasPermission) {
                    Logger8.log(TAG, StringDecoder.decode("") + modelId + StringDecoder.decode(""), null);
                    dispatchResult(true);
                }
                break;
        }
    }

    private boolean canStart() {
        return AppHost.getSettings() != null && AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 0 && DownloadStatsReporter.isValidModel(currentModel) && DownloadStatsReporter.isValidInfo(downloadInfo);
    }

    // Event 2 schedules message 4, event 1 schedules message 5 when the target can be opened
    private boolean startTask(int event) {
        long timedEvent = 0;
        int msgType = -1;
        if (!canStart())
            return false;
        String anchor = this.currentModel.getValidator().getValue();
        switch (event) {
        case 2:
            timedEvent = 2;
            msgType = 4;
            downloadHelper.sendTimedEvent(timedEvent);
            break;
        case 1:
            timedEvent = 1;
            downloadHelper.sendTimedEvent(timedEvent);
            msgType = 5;
        }
        boolean hasPermission = DownloadUtils.canOpen(AppHost.getContext(), anchor);
        if (hasPermission) {
            Message msg = Message.obtain();
            msg.what = msgType;
            msg.obj = this.currentModel.getDownloadedBytes();
            handler.sendMessageDelayed(msg, DownloadStatsReporter.getInstance().getDelayMillis());
            DownloadStatsReporter.getInstance().onCheckScheduled(msgType, currentModel, settings);
        } else {
            DownloadStatsReporter.getInstance().reportCheckResult(false, currentModel, settings == null ? "" : settings.getTag(), timedEvent);
        }
        return hasPermission;
    }

    private void dispatchResult(boolean isInstalled) {
        if (downloadHelper.getPendingState(isRetrying) != 1) {
            finishAndRelease(isInstalled);
        } else {
            if (isInstalled) {
                downloadHelper.sendTimedEvent(1L);
            }
            AppHost.getDownloadCallback().handleDownload(getContext(), currentModel, getNotificationConfig(), getSettings());
        }
    }

    private void handleRetry(boolean isInstalled) {
        if (isInstalled) {
            downloadHelper.sendTimedEvent(1L);
        }
        checkAndStart(isInstalled);
    }

    private Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        return AppHost.getContext();
    }

    private AdInfo getSettings() {
        return settings == null ? new TaskRecord2() : settings;
    }

    private DownloadOptions getNotificationConfig() {
        return notificationConfig == null ? new ReportOptions() : notificationConfig;
    }

    private void finishAndRelease(boolean p) {
        resumeOrRestart(p);
        downloadHelper.sendDownloadStartEvent();
    }

    private void checkAndStart(boolean p) {
        Logger8.log(TAG, StringDecoder.decode(""), null);
        if (downloadHelper.isDownloadActive(downloadInfo)) {
            Logger8.log(TAG, StringDecoder.decode(""), null);
            resumeOrRestart(p);
        } else {
            Logger8.log(TAG, StringDecoder.decode(""), null);
            AppHost.getDownloadCallback().handleDownload(getContext(), currentModel, getNotificationConfig(), getSettings());
        }
    }

    private void retry() {
        runDownload();
    }

    @Override
    public void onMessage(Message msg) {
        if (msg != null && isRunning && !listeners.isEmpty()) {
            switch (msg.what) {
            case 5:
                Logger8.log(TAG, StringDecoder.decode(""), null);
                if (AppHost.getLogger() != null && AppHost.getLogger().shouldIntercept()) {
                    return;
                }
                Logger8.log(TAG, StringDecoder.decode(""), null);
                String ad = settings == null ? "" : settings.getTag();
                DownloadStatsReporter.getInstance().reportCheckResult(false, currentModel, ad, 1L);
                handleRetry(false);
                break;
            case 4:
                Logger8.log(TAG, StringDecoder.decode(""), null);
                if (AppHost.getLogger() != null && AppHost.getLogger().shouldIntercept()) {
                    return;
                }
                Logger8.log(TAG, StringDecoder.decode(""), null);
                String ads = settings == null ? "" : settings.getTag();
                DownloadStatsReporter.getInstance().reportCheckResult(false, currentModel, ads, 2L);
                dispatchResult(false);
                break;
            case 3:
                downloadInfo = (DownloadInfo) msg.obj;
                downloadHelper.handleServiceMessage(AppHost.getContext(), msg, getResultHolder(), listeners);
                break;
            }
        }
    }

    private DownloadHandler getDownloadHelper() {
        if (downloadHelper == null) {
            downloadHelper = new DownloadHandler();
        }
        return downloadHelper;
    }

    private void runDownload() {
        for (ClickListener cb : listeners.values()) {
            cb.startTaskWithSettings(currentModel, getNotificationConfig());
        }
        DialogTaskManager.getInstance().notifyTaskEvent(currentModel, getNotificationConfig(), getSettings());
        int id = downloadHelper.startAdDownload(AppHost.getContext(), progressCallback);
        Logger8.log(TAG, StringDecoder.decode("") + id, null);
        if (id != 0) {
            if (this.downloadInfo == null) {
                if (EventReporter.isStatusDownloaded(this.currentModel)) {
                    downloadHelper.initCallback(null, getSettings().getExtra());
                } else {
                    downloadHelper.prepareCallback(getSettings().getExtra());
                }
            }
            downloadHelper.handleStatusChange(downloadInfo);
            if (getSettings().shouldSaveRecord()) {
                DownloadConfigFactory.getInstance().saveRecord(new TaskRecord(currentModel, getSettings().getExtra(), id));
            }
        } else {
            DownloadInfo info = new c.ccc(this.currentModel.getName()).ccc();
            info.ccc(-1);
            sendTaskMessage(info);
            downloadHelper.sendDeepLinkEvent();
        }
        if (downloadHelper.isEnabledForStatus(hasDownloadInfo())) {
            AppHost.getDownloadCallback().handleDownload(getContext(), currentModel, getNotificationConfig(), getSettings());
            Logger8.log(TAG, StringDecoder.decode("") + id, null);
        }
    }

    private void resumeOrRestart(boolean hasDownloadInfo) {
        Logger8.log(TAG, StringDecoder.decode(""), null);
        if (this.downloadInfo == null || this.downloadInfo.ccj() != -3
                && !DownloadDao2.getInstance(AppHost.getContext()).hasTask(this.downloadInfo.cca())) {
            if (hasDownloadInfo) {
                downloadHelper.sendTimedEvent(2L);
            }
            Logger8.log(TAG, StringDecoder.decode(""), null);
            downloadHelper.checkDataDirAndInstall(new PermissionCallback() {
                // will run download
                @Override
                public void onComplete() {
                    Logger8.log(TAG, StringDecoder.decode(""), null);
                    retry();
                }

                @Override
                public void onError(String s) {
                    Logger8.log(TAG, StringDecoder.decode(""), null);
                }
            });
        } else {
            Logger8.log(TAG, StringDecoder.decode("") + this.downloadInfo.ccj(), null);
            downloadHelper.handleStatusChange(this.downloadInfo);
            SdkInitializer.getInstance().handleDownloadStatus(AppHost.getContext(), this.downloadInfo.cca(), this.downloadInfo.ccj());
            if (this.downloadInfo.cca() != 0 && progressCallback != null)
                DownloadDao2.getInstance(getContext()).addTask(this.downloadInfo.cca(), progressCallback);
            if (this.downloadInfo.ccj() == -3) {
                downloadHelper.sendPendingEvent();
            }
        }
    }

    public void cancelAll() {
        if (listeners == null || listeners.size() == 0)
            return;
        for (ClickListener cb : listeners.values()) {
            cb.startAll();
        }
        if (downloadInfo != null) {
            downloadInfo.ccc(-4);
        }
    }

    private void sendTaskMessage(DownloadInfo info) {
        Message msg = Message.obtain();
        msg.what = 3;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    private void startFetchTask() {
        if (null != fetchTask && fetchTask.getStatus() != AsyncTask.Status.FINISHED) {
            fetchTask.cancel(true);
        }
        fetchTask = new FetchTask();
        TaskExecutor.execute(fetchTask, new String[]{currentModel.getName(), currentModel.getDescription()});
    }

    private ResultHolder getResultHolder() {
        if (resultHolder == null) {
            resultHolder = new ResultHolder();
        }
        return resultHolder;
    }

    private void reset() {
        resultHolder = null;
        downloadInfo = null;
        models.clear();
    }

    class FetchTask extends AsyncTask<String, Void, DownloadInfo> {
        private FetchTask() {
        }

        @Override
        protected DownloadInfo doInBackground(String... params) {
            return fetchInfo(params);
        }

        @Override
        protected void onPostExecute(DownloadInfo downloadInfo) {
            handleResult(downloadInfo);
        }

        protected DownloadInfo fetchInfo(String... params) {
            if (params != null && (params.length < 1 || !TextUtils.isEmpty(params[0]))) {
                String url = params[0];
                if (currentModel == null || TextUtils.isEmpty(currentModel.getMimeType()))
                    return SdkInitializer.getInstance().getDownloadInfo(AppHost.getContext(), url);
                return DownloadDao2.getInstance(AppHost.getContext()).findTaskInfo(url, currentModel.getMimeType());
            } else {
                return null;
            }
        }

        protected void handleResult(DownloadInfo downloadInfo) {
            super.onPostExecute(downloadInfo);
            if (!isCancelled() && currentModel != null) {
                try {
                    boolean hasPermission = DownloadUtils.checkPackageState(currentModel.getDescription(), currentModel.getRetryCount(), currentModel.getCookie()).isMatched();
                    boolean added = downloadInfo != null && downloadInfo.cca() != 0 &&
                            (hasPermission || !DownloadDao2.getInstance(AppHost.getContext()).addTaskInfo(downloadInfo));

                    if (added) {
                        DownloadDao2.getInstance(AppHost.getContext()).removeTaskById(downloadInfo.cca());
                        if (ManagedDialogTask.this.downloadInfo != null && (ManagedDialogTask.this.downloadInfo.ccj() == -4 || ManagedDialogTask.this.downloadInfo.ccj() == -1)) {
                            ManagedDialogTask.this.downloadInfo = null;
                        } else {
                            ManagedDialogTask.this.downloadInfo = downloadInfo;
                            DownloadDao2.getInstance(AppHost.getContext()).addTask(ManagedDialogTask.this.downloadInfo.cca(), progressCallback);
                        }
                        ManagedDialogTask.this.downloadHelper.dispatchStatusToListeners(AppHost.getContext(), downloadInfo, getResultHolder(), listeners);
                    } else {
                        if (ManagedDialogTask.this.downloadInfo != null) {
                            DownloadDao2.getInstance(AppHost.getContext()).removeTaskById(ManagedDialogTask.this.downloadInfo.cca());
                        }
                        if (hasPermission) {
                            if (ManagedDialogTask.this.downloadInfo == null) {
                                ManagedDialogTask.this.downloadInfo = new c.ccc(currentModel.getName()).ccc();
                                ManagedDialogTask.this.downloadInfo.ccc(-3);
                            }
                            ManagedDialogTask.this.downloadHelper.dispatchStatusToListeners(AppHost.getContext(), ManagedDialogTask.this.downloadInfo, getResultHolder(), listeners);
                        } else {
                            if (!listeners.isEmpty()) {
                                for (ClickListener cb : listeners.values()) {
                                    cb.startAll();
                                }
                            }
                            ManagedDialogTask.this.downloadInfo = null;
                        }
                    }
                    downloadHelper.saveDownloadEvent(getResultHolder());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
