package app.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b.a;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadChunk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DownloadHandler implements SafeHandler.MessageCallback {
    private DownloadInfo2 model;
    private DownloadOptions config;
    private int downloadStatus;
    private AdInfo eventConfig;
    private boolean reported = false;
    private final SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);

    private DownloadRequest requestParams;


    void setModel(DownloadInfo2 model) {
        this.model = model;
        this.requestParams = model.getRequest();
    }


    void setEventConfig(AdInfo adInfo) {
        this.eventConfig = adInfo;
    }

    void setConfig(DownloadOptions downloadOptions) {
        config = downloadOptions;
        downloadStatus = downloadOptions.getStyle();

    }

    void onDownloadReset(DownloadInfo downloadInfo) {
        reported = false;
        if (callback != null) {
            callback.onDownloadEvent(downloadInfo);
            callback = null;
        }
    }

    boolean tryHandleAd(Context activity, int deeplinkOpenType, boolean isDialog) {
        if (EventReporter.isStatusPending(downloadStatus) && handleInstallAction(activity, deeplinkOpenType)) {
            return true;
        }
        if (!isDialog && EventReporter.isStatusFailed(downloadStatus) && handleOpenAction(activity)) {
            return true;
        }
        return false;
    }

    private boolean handleInstallAction(Context activity, int deeplinkOpenType) {
        if (activity == null) {
            return false;
        }

        String tag = requestParams == null ? "" : requestParams.getUrl();

        try {
            if (shouldUseDeepLink(deeplinkOpenType) && !TextUtils.isEmpty(model.getKey())) {
                DownloadUtils.openByUrl(activity, model.getKey());
            } else {
                DownloadUtils.openApp(activity, tag, model);
            }
        } catch (a e) {
            switch (e.a()) {
                case 0:
                    break;
                case 1:
                    sendCompleteEvent();
                    AppHost.getDialogHost().showDialog(activity, model, config, eventConfig, e.c());
                    return true;
                case 2:
                    sendDownloadEvent();
                    AppHost.getDialogHost().showDialog(activity, model, config, eventConfig, e.c());
                    return true;
                case 3: {
                    sendTimedEvent(2);
                    sendResultEvent(true, e.b(), model.getTimestamp(), e.c());
                    AppHost.getDialogHost().showDialog(activity, model, config, eventConfig, e.c());
                    PendingTaskManager.getInstance().addPendingEntry(
                            model.getId(),
                            model.getTimestamp(),
                            model.getPackageName(),
                            model.getAppId(),
                            model.getKey());
                    return true;
                }
                case 4: {
                    sendResultEvent(false, e.b(), model.getTimestamp(), e.c());
                    break;
                }
            }
        }

        return false;
    }


    private boolean handleOpenAction(Context activity) {
        if (activity != null && requestParams != null) {
            String tag = requestParams.getUrl();

            if (TextUtils.isEmpty(tag)) {
                return false;
            }

            try {
                DownloadUtils.verifyApp(activity, tag, model.getKey());
            } catch (a e) {
                switch (e.a()) {
                    case 0:
                        break;
                    case 1:
                        sendCompleteEvent();
                        AppHost.getDialogHost().showDialog(activity, model, config, eventConfig, e.c());
                        return true;
                }
            }
        }
        return false;
    }

    private boolean shouldUseDeepLink(int deeplinkOpenType) {
        if (DownloadUtils.isInstallFinished(model)) {
            return false;
        }
        if (config.getType() == 2 && deeplinkOpenType == 2) {
            return true;
        }
        return config.getType() == 3;
    }

    boolean isDownloadFinishedNotInstalled() {
        return DownloadUtils.isInstallFinished(model) && !EventReporter.isStatusPending(downloadStatus);
    }

    public int getPendingState(boolean isAutoInstall) {
        return isDownloadFinishedNotInstalled() && isAutoInstall ? 1 : 0;
    }

    void sendDownloadStartEvent() {
        if (EventReporter.isStatusActive(downloadStatus)) {
            if (requestParams != null) {
                DownloadRequest requestParams1 = new DownloadRequest();
                requestParams1.setAdId(model.getId());
                requestParams1.setTimestamp(model.getTimestamp());
                requestParams1.setUrl(requestParams.getUrl());
                requestParams1.setPackageName(model.getPackageName());

                PendingTaskManager.getInstance().putRequest(model.getKey(), requestParams1);
                sendLogEvent();
            }
        }
    }

    boolean isEnabledForStatus(boolean isCheck) {
        return !isCheck && config != null && config.getType() == 1;
    }


    private boolean canShowPermissionDialog() {
        return hasRequiredInfo() && hasValidConfig();
    }

    private boolean hasRequiredInfo() {
        return model != null
                && !TextUtils.isEmpty(model.getAppId())
                && !TextUtils.isEmpty(model.getAppName());
    }

    private boolean hasValidConfig() {
        return config != null && config.isAutoDismiss();
    }


    void checkDataDirAndInstall(final PermissionCallback permissionCallback) {
        if (model != null && !TextUtils.isEmpty(model.getFilePath()) &&
                model.getFilePath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            permissionCallback.onSuccess();
            return;
        }

        requestPermissions(new PermissionCallback() {
            @Override
            public void onSuccess() {
                permissionCallback.onSuccess();
            }

            @Override
            public void onResult(String result) {
                AppHost.getNotifier().sendNotification(
                        AppHost.getAppName(),
                        StringDecoder.decode(""),
                        null,
                        1);
                DownloadHandler.this.sendPauseEvent();
                permissionCallback.onResult(result);
            }
        });
    }


    private void requestPermissions(final PermissionCallback permissionCallback) {
        String permission = StringDecoder.decode("");
        if (PermissionRequester.hasPermission(permission)) {
            if (permissionCallback != null) {
                permissionCallback.onSuccess();
            }
            return;
        }

        SessionManager.getInstance().getSession().register(model.getAppName(), eventConfig, config);
        PermissionRequester.requestPermissions(new String[]{permission}, new PermissionRequester.PermissionCallback() {
            @Override
            public void onSuccess() {
                onPermissionsResult();
                if (permissionCallback != null) {
                    permissionCallback.onSuccess();
                }
            }

            @Override
            public void onResult(String message) {
                onPermissionsResult();
                if (permissionCallback != null) {
                    permissionCallback.onResult(message);
                }
            }
        });
    }

    private void onPermissionsResult() {
        if (TextUtils.equals(model.getAppName(), SessionManager.getInstance().getSession().key)) {
            setEventConfig(SessionManager.getInstance().getSession().adInfo);
            setConfig(SessionManager.getInstance().getSession().options);
        }
        SessionManager.getInstance().getSession().clear();
    }

    void handleServiceMessage(Context context, Message msg, ResultHolder event, Map<Integer, ClickListener> mHandlers) {
        int status;
        if (msg == null || mHandlers == null || mHandlers.isEmpty()) {
            return;
        }
        if (msg.what != 3) {
            return;
        }
        DownloadInfo info = (DownloadInfo) msg.obj;
        event.setInfo(info);
        status = InstallUtils.mapStatusCode(info.ccj());
        int progress = 0;
        if (info.cma() > 0) {
            progress = (int) (100 * info.cmi() / info.cma());
            if (status == 1 && callback != null) {
                callback.onDownloadEvent(info);
                callback = null;
            }
        }
        for (ClickListener handler : mHandlers.values()) {
            switch (status) {
                case 1:
                    handler.onProgress(event, progress);
                    break;
                case 2:
                    handler.onSegmentProgress(event, progress);
                    break;
                case 3:
                    if (info == null) {
                        return;
                    }
                    if (info.ccj() == -4) {
                        handler.startAll();
                    } else if (info.ccj() == -1) {
                        handler.onFailed(event);
                    } else if (info.ccj() == -3) {
                        if (DownloadUtils.isInstallFinished(model)) {
                            handler.onPending(event);
                        } else {
                            if (config != null && config.isShowDialog()) {
                                ResumeManager.getInstance().saveRecord(
                                        info.cca(),
                                        model.getId(),
                                        model.getTimestamp(),
                                        model.getKey(),
                                        model.getAppId(),
                                        model.getPackageName(),
                                        info.ccq());
                            }
                            handler.onFinished(event);
                        }
                    }
                    break;
            }
        }
    }


    void saveDownloadEvent(ResultHolder event) {
        if (model.isAdEvent() && EventReporter.isDirectAppDownload(model)) {
            if (!reported) {
                EventReporter.sendEventWithParams(
                        AppHost.getAppId(),
                        StringDecoder.decode(""),
                        true,
                        model.getId(),
                        model.getPackageName(),
                        event != null && DownloadUtils.isDownloadReady(event.code) ? 1L : 2L,
                        2,
                        eventConfig.isSendEnabled());
                reported = true;
            }

            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), model.getTimestamp());
            values.put(StringDecoder.decode(""), 1);
            DownloadConfigFactory.getInstance();
            DownloadConfigFactory.applyContentValues(String.valueOf(model.getId()), values);
        }
    }

    void sendPendingEvent() {
        if (EventReporter.isDirectAppDownload(model) && !DownloadUtils.isInstallFinished(model)) {
            SessionManager.getInstance().bindDownload(model.getKey(), model.getId());
        }
    }

    void sendTimedEvent(long labelType) {
        if (eventConfig == null || !eventConfig.isTracking())
            return;
        String label = eventConfig.getLabel();
        EventReporter.sendAdEvent(
                TextUtils.isEmpty(label) ? StringDecoder.decode("") : label,
                labelType,
                model, eventConfig);
    }

    void sendAdEvent(String str, boolean asap) {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = str;
        if (TextUtils.isEmpty(tag)) {
            tag = eventConfig.getEventName();
        }
        String label = eventConfig.getEventLabel();
        JSONObject jsonObject = new JSONObject();
        if (AppHost.getEventSender() != null) {
            ConnectionState event = new ConnectionState.Builder()
                    .setTag(TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag)
                    .setLabel(TextUtils.isEmpty(label) ? StringDecoder.decode("") : label)
                    .setAdEvent(model.isAdEvent())
                    .setAdId(model.getId())
                    .setPackageName(model.getPackageName())
                    .setTimestamp(model.getTimestamp())
                    .setExtras(jsonObject)
                    .setType(1)
                    .setExtraValue(eventConfig.getExtraValue())
                    .setEnabled(asap)
                    .build();
            if (asap) {
                AppHost.getEventSender().sendEvent(event);
            } else {
                AppHost.getEventSender().sendEventAsync(event);
            }
        }
    }

    void prepareCallback(final boolean isSendAsync) {
        if (callback == null) {
            callback = new DownloadCallback() {
                @Override
                public void onDownloadEvent(DownloadInfo info) {
                    if (eventConfig == null || !eventConfig.isEventEnabled() || AppHost.getEventSender() == null)
                        return;
                    JSONObject jsonObject = new JSONObject();
                    fillExtras(info, jsonObject);
                    String eventTag = eventConfig.getEventName();
                    String interceptFlag = eventConfig.getEventLabel();
                    ConnectionState actionNote = new ConnectionState.Builder()
                            .setTag(TextUtils.isEmpty(eventTag) ? eventConfig.getAdName() : eventTag)
                            .setLabel(TextUtils.isEmpty(interceptFlag) ? StringDecoder.decode("") : interceptFlag)
                            .setAdEvent(model.isAdEvent())
                            .setAdId(model.getId())
                            .setPackageName(model.getPackageName())
                            .setTimestamp(model.getTimestamp())
                            .setExtras(jsonObject)
                            .setType(1)
                            .setExtraValue(eventConfig != null ? eventConfig.getExtraValue() : null)
                            .setEnabled(isSendAsync)
                            .build();
                    if (isSendAsync) {
                        AppHost.getEventSender().sendEvent(actionNote);
                    } else {
                        AppHost.getEventSender().sendEventAsync(actionNote);
                    }
                }

                private void fillExtras(DownloadInfo downloadInfo, JSONObject jsonObject) {
                    try {
                        JSONObject origin = model.getExtras();
                        if (origin != null) {
                            DownloadUtils.mergeJson(origin, jsonObject);
                        }
                        if (downloadInfo != null && model.isAdEvent()) {
                            jsonObject.put(StringDecoder.decode(""), downloadInfo.cma());
                            jsonObject.put(StringDecoder.decode(""), downloadInfo.cie());
                            jsonObject.put(StringDecoder.decode(""), downloadInfo.ccn());
                            jsonObject.put(StringDecoder.decode(""), downloadInfo.cct());
                            jsonObject.put(StringDecoder.decode(""), downloadInfo.cmt());
                            jsonObject.put(StringDecoder.decode(""), 1);
                        } else {
                            jsonObject.put(StringDecoder.decode(""), 2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            };
        }
    }

    void sendOpenEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getOpenLabel();
        String logTag = eventConfig.getOpenEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(logTag) ? StringDecoder.decode("") : logTag,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }


    void sendClickEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getClickLabel();
        String event = eventConfig.getClickEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void sendInstallEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getInstallLabel();
        String event = eventConfig.getInstallEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void scheduleDelayedMessage() {
        if (handler == null)
            return;
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 1200);
    }


    void sendDownloadEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getDownloadLabel();
        String event = eventConfig.getDownloadEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void sendDeepLinkEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getDeepLinkLabel();
        String event = eventConfig.getDeepLinkEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? StringDecoder.decode("") : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void sendCompleteEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getCompleteLabel();
        String event = eventConfig.getCompleteEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void sendPauseEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        String tag = eventConfig.getPauseLabel();
        String event = eventConfig.getPauseEvent();
        EventReporter.sendEventWithExtra(
                TextUtils.isEmpty(tag) ? eventConfig.getAdName() : tag,
                TextUtils.isEmpty(event) ? StringDecoder.decode("") : event,
                eventConfig.getExtraValue(), eventConfig.isSendEnabled(), model);
    }

    void sendFinalEvent() {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        EventReporter.reportDownloadLog(this.model, this.eventConfig);
    }


    void sendResultEvent(boolean intercepted, long interceptType, long flowTraceId, String errorMsg) {
        if (eventConfig == null || !eventConfig.isEventEnabled())
            return;
        JSONObject extras;
        try {
            extras = model.getExtras() == null ? new JSONObject() : new JSONObject(model.getExtras().toString());
        } catch (JSONException e) {
            extras = new JSONObject();
        }
        if (!TextUtils.isEmpty(errorMsg)) {
            try {
                extras.put(StringDecoder.decode(""), errorMsg);
                extras.put(StringDecoder.decode(""), interceptType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        EventReporter.sendEventWithExtras(
                eventConfig.getAdName(),
                StringDecoder.decode(intercepted ? "" : ""),
                true,
                model.getId(), model.getPackageName(), flowTraceId, extras, 1, eventConfig.isSendEnabled()
        );
    }

    boolean isDownloadActive(DownloadInfo info) {
        return isNotifiable(info) || isWaitingForInstall(info);
    }

    private boolean isNotifiable(DownloadInfo info) {
        return isFailedStatus(info) && model != null && !DownloadUtils.isInstallFinished(model);
    }

    private boolean isWaitingForInstall(DownloadInfo info) {
        return isFailedStatus(info) && EventReporter.isStatusPending(downloadStatus);
    }

    private boolean isFailedStatus(DownloadInfo info) {
        return info != null && info.ccj() == -3;
    }

    int startAdDownload(Context act, final TaskListener2 configListener) {

        if (act == null) {
            return 0;
        }
        Map<String, String> headers = model.getHeaders();
        List<DownloadChunk> chunks = new ArrayList<>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry == null) {
                    continue;
                }
                chunks.add(new DownloadChunk(entry.getKey(), entry.getValue()));
            }
        }

        String adIdStr = String.valueOf(model.getId());

        String logCode = UrlBuilder.buildUrl(
                adIdStr,
                model.getTimestamp(),
                0,
                model.getPackageName(),
                config != null && config.isShowDialog(),
                model.getExtras(), null, null);

        ClickInfo settings = new ClickInfo(act, model.getAppName())

                .setAppName(model.getAppId())
                .setLogExtra(logCode)
                .setEventTag(model.getEventTag())
                .setHeaders(chunks)
                .setTitle(model.getAppTitle())
                .setUrl(model.getOpenUrl())
                .setUrl(model.getFilePath())
                .setListener(configListener)
                .setEventTag(StringDecoder.decode(""))
                .setDirectory(model.getDirectory())
                .setResumable(model.isResumable())
                .setVerified(model.isVerified())
                .setFallbackUrl(model.getKey())
                .setTimeout(1000)
                .setProgressInterval(100)
                .setInteractive(true)
                .setRetry(true)

                .setAutoOpen(AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 1)

                .setSkipConfirm(AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 1)
                .setChunkStrategy(new ChunkStrategy() {
                    @Override
                    public int getMaxChunks(long fileSize) {
                        return 1;
                    }
                });


        int eventType = EventReporter.handleClick(
                model.isSilentMode(),
                canShowPermissionDialog(),
                model.getExtras(),
                settings);

        sendFinalEvent();

        return eventType;
    }


    void handleStatusChange(DownloadInfo downloadInfo) {
        if (model == null || downloadInfo == null || downloadInfo.cca() == 0) {
            return;
        }

        switch (downloadInfo.ccj()) {
            case -4:
            case -1:

                if (EventReporter.isStatusDownloaded(model)) {
                    sendAdEvent(null, eventConfig.isSendEnabled());
                } else {
                    prepareCallback(eventConfig.isSendEnabled());
                }
                if (eventConfig != null && eventConfig.isInstallEnabled()) {
                    DownloadConfigFactory.getInstance().saveRecord(new TaskRecord(model, eventConfig.isSendEnabled(), downloadInfo.cca()));
                }
                break;
            case -3:
                if (DownloadUtils.isInstallFinished(model)) {
                    sendDownloadEvent();
                } else {
                    sendInstallEvent();
                    scheduleDelayedMessage();
                }
                break;
            case -2:
                sendClickEvent();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                sendOpenEvent();
                break;
        }
        if (downloadInfo.ccj() == -1 ||
                downloadInfo.ccj() == -4) {
            sendTimedEvent(2);
        } else if (EventReporter.isDirectAppDownload(model)) {
            sendTimedEvent(2);
        }
    }

    void dispatchStatusToListeners(Context activity, DownloadInfo info, ResultHolder params,
                                          Map<Integer, ClickListener> clickListenerMap) {
        if (clickListenerMap.isEmpty()) {
            return;
        }
        if (info == null || params == null) {
            for (ClickListener listener : clickListenerMap.values()) {
                listener.startAll();
            }
            return;
        }
        int progress;
        try {
            progress = info.cma() > 0 ? (int) (info.cmi() * 100L / info.cma()) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            progress = 0;
        }
        if (progress < 0) {
            progress = 0;
        }
        params.setInfo(info);
        for (ClickListener listener : clickListenerMap.values()) {
            switch (info.ccj()) {
                case -4:
                    if (DownloadUtils.isInstallFinished(model)) {
                        params.status = -3;
                        listener.onPending(params);
                        break;
                    }
                    listener.startAll();
                    break;
                case -1:

                    listener.onFailed(params);
                    break;
                case -3:
                    if (DownloadUtils.isInstallFinished(model)) {
                        listener.onPending(params);
                        break;
                    }
                    listener.onFinished(params);
                    break;
                case -2:
                    listener.onSegmentProgress(params, progress);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    listener.onProgress(params, progress);
                    break;
            }
        }
    }


    static class MessageListener extends TaskLogger {
        private SafeHandler handler;

        MessageListener(SafeHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onStart(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        @Override
        public void onPause(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        @Override
        public void onProgress(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        @Override
        public void onWaiting(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        @Override
        public void onRetry(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        @Override
        public void onError(DownloadInfo downloadModel, com.ss.android.socialbase.downloader.d.a e) {
            postMessage(downloadModel);
        }

        @Override
        public void onCancel(DownloadInfo downloadModel) {
            postMessage(downloadModel);
        }

        private void postMessage(DownloadInfo downloadModel) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = downloadModel;
            handler.sendMessage(msg);
        }
    }

    private DownloadCallback callback;

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (eventConfig == null || !eventConfig.isEventEnabled())
                    break;
                SupportCheck supportCheck = AppHost.getSupportCheck();
                if (supportCheck != null && supportCheck.isSupported()) {
                    DownloadConfigFactory.getInstance().updateFromPayload(eventConfig, model);
                }
                break;
        }
    }


    public interface DownloadCallback {
        void onDownloadEvent(DownloadInfo downloadInfo);
    }

    public void sendLogEvent() {
        try {
            if (model == null || eventConfig == null)
                return;
            EventReporter.sendEventWithParams(
                    eventConfig.getAdName(),
                    StringDecoder.decode(""),
                    model.isAdEvent(),
                    model.getId(),
                    model.getPackageName(),
                    model.getTimestamp(),
                    1,
                    eventConfig.isSendEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
