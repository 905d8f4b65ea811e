package com.bytedance.sdk.openadsdk.downloadnew.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.cache.StatsDispatcher;
import com.bytedance.sdk.openadsdk.core.AdErrorReporter;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.TrackingInfo;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;
import com.bytedance.sdk.openadsdk.downloadnew.extra.DownloadParamsBuilder;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtil;
import com.bytedance.sdk.openadsdk.multipro.aidl.ListenerManagerProvider;
import com.bytedance.sdk.openadsdk.multipro.aidl.binder.ListenerManagerStub;
import com.bytedance.sdk.openadsdk.multipro.aidl.callback.ListenerCallbackWrapper;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.HashUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;
import com.bytedance.sdk.openadsdk.utils.PermissionDialogUtils;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.utils.WeakHandler;

import app.monitor.download.api.ClickListener;
import app.monitor.DownloadInfo2;
import app.monitor.DownloadOptions;
import app.monitor.download.api.DownloadProgress;
import app.monitor.download.api.EventConfig;
import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AppDownloadController implements DownloadStateListener, WeakHandler.HandlerCallback {
    private WeakReference<Context> contextRef;
    private final AdInfo adModel;
    private String appTag;
    private int downloadMode = -1;
    private DownloadCallbackTask callbackTask;
    private HashSet<Integer> requestIds;
    private DownloadInfo2 downloadRequest;
    private DownloadOptions installInfo;
    private EventConfig trackingInfo;

    protected ExecutorService executor;
    private List<ITTAppDownloadListener> listeners;

    private String listenerKey;
    protected IListenerManager listenerManager;
    private final TrackingInfo adInfo;
    private final AtomicInteger status = new AtomicInteger(1);
    private final AtomicBoolean installed = new AtomicBoolean(false);
    
    private boolean attemptedJump = false;
    private final AtomicLong elapsed = new AtomicLong();
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private boolean active = false;
    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    private boolean autoStart = true;
    private final ClickListener downloadCallback = new ClickListener() {
        @Override
        public void onIdle() {
            status.set(1);
            logDebug(StringDecoder.decode(""));
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), 0L, 0L, null, null);
                return;
            }
            if (stateCallback != null) {
                stateCallback.onIdle();
            }
        }

        @Override
        public void onDownloadStart(DownloadInfo2 info, DownloadOptions options) {
            status.set(2);
            logDebug(StringDecoder.decode("") + info.getId());
            setElapsed(info.getId());
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), 0L, 0L, null, null);
                return;
            }
            if (stateCallback != null) {
                stateCallback.onIdle();
            }
        }

        @Override
        public void onDownloadActive(DownloadProgress progress, int percent) {
            status.set(3);
            installed.set(false);
            setElapsed(progress.id);
            logDebug(StringDecoder.decode("") + progress.totalBytes + StringDecoder.decode("") + progress.currentBytes);
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
                return;
            }
            if (stateCallback != null) {
                stateCallback.onDownloadActive(progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
            }
        }

        @Override
        public void onDownloadPaused(DownloadProgress progress, int percent) {
            status.set(4);
            installed.set(false);
            setElapsed(progress.id);
            logDebug(StringDecoder.decode("") + progress.totalBytes + StringDecoder.decode("") + progress.currentBytes);
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
                return;
            }
            if (stateCallback != null) {
                stateCallback.onDownloadPaused(progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
            }
        }

        @Override
        public void onDownloadFailed(DownloadProgress progress) {
            status.set(5);
            setElapsed(progress.id);
            logDebug(StringDecoder.decode("") + progress.totalBytes + StringDecoder.decode("") + progress.currentBytes);
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
                return;
            }
            if (stateCallback != null) {
                stateCallback.onDownloadFailed(progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
            }
        }

        @Override
        public void onInstalled(DownloadProgress progress) {
            status.set(7);
            installed.set(true);
            setElapsed(progress.id);
            logDebug(StringDecoder.decode("") + progress.totalBytes + StringDecoder.decode("") + progress.currentBytes);
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
                return;
            }
            if (stateCallback != null) {
                stateCallback.onInstalled(progress.fileName, adInfo.getAppName());
            }
        }

        @Override
        public void onDownloadFinished(DownloadProgress progress) {
            status.set(6);
            setElapsed(progress.id);
            logDebug(StringDecoder.decode("") + progress.totalBytes + StringDecoder.decode("") + progress.currentBytes);
            if (MultiProcessUtil.isMultiProcessEnabled()) {
                callDownloadCallback(StringDecoder.decode(""), progress.totalBytes, progress.currentBytes, progress.fileName, adInfo.getAppName());
                return;
            }
            if (stateCallback != null) {
                stateCallback.onDownloadFinished(progress.totalBytes, progress.fileName, adInfo.getAppName());
            }
        }
    };
    private boolean resumed;
    private WeakReference<View> viewRef;
    private DownloadCallbackHolder stateCallback;

    public AppDownloadController(Context context, AdInfo model, String tag) {
        this.executor = Executors.newSingleThreadExecutor();
        this.callbackTask = new DownloadCallbackTask();
        this.listeners = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
        this.adModel = model;
        this.adInfo = model.getDownloadInfo();
        this.appTag = tag;
        this.downloadMode = AdReportUtils.parseDownloadMode(model.getDownloadMode());
        this.listenerKey = HashUtils.hash(this.adModel.hashCode() + this.adModel.getAdData().toString());
        logDebug(StringDecoder.decode("") + tag);
        if (this.adInfo == null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(context);
        }
        this.stateCallback = new DownloadCallbackHolder();
        this.downloadRequest = DownloadParamsBuilder.buildEventRequest(this.appTag, this.adModel, null).build();
        this.installInfo = DownloadParamsBuilder.buildSlotRequest(this.adModel).build();
        this.trackingInfo = DownloadParamsBuilder.buildLogRequest(this.adModel, this.appTag).build();
        init();
    }

    private void callDownloadCallback(String title, long current, long total, String url, String path) {
        if (this.callbackTask == null) {
            this.callbackTask = new DownloadCallbackTask(title, current, total, url, path);
        } else {
            this.callbackTask.setTitle(title);
            this.callbackTask.setCurrent(current);
            this.callbackTask.setTotal(total);
            this.callbackTask.setUrl(url);
            this.callbackTask.setPath(path);
        }
        executor.execute(this.callbackTask);
    }

    protected IListenerManager getListenerManager() {
        if (this.listenerManager == null) {
            this.listenerManager = ListenerManagerStub.asInterface(ListenerManagerProvider.getInstance(SdkContext.getContext()).getBinder(3));
        }
        return this.listenerManager;
    }

    private void registerCallbackListener(final TTAppDownloadListener listener) {
        Logger.info(StringDecoder.decode(""), this.hashCode() + StringDecoder.decode("") + this.listenerKey);
        if (!MultiProcessUtil.isMultiProcessEnabled()) {
            return;
        }
        if (listener != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ListenerManagerProvider provider;
                    IListenerManager manager;
                    ListenerCallbackWrapper wrapper;
                    provider = ListenerManagerProvider.getInstance(SdkContext.getContext());
                    wrapper = new ListenerCallbackWrapper(listener);
                    manager = ListenerManagerStub.asInterface(provider.getBinder(3));
                    if (manager != null) {
                        try {
                            manager.registerTTAppDownloadListener(AppDownloadController.this.listenerKey, wrapper);
                            AppDownloadController.this.listeners.add(wrapper);
                            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + AppDownloadController.this.listeners.size());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    private void unregisterAllListeners() {
        Logger.info(StringDecoder.decode(""), this.hashCode() + StringDecoder.decode("") + this.listenerKey);
        if (!MultiProcessUtil.isMultiProcessEnabled()) {
            return;
        }
        new Thread(new Runnable() {
            @Override public void run() {
                IListenerManager manager = ListenerManagerStub.asInterface(ListenerManagerProvider.getInstance(SdkContext.getContext()).getBinder(3));
                try {
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + AppDownloadController.this.listeners.size());
                    if (manager != null && AppDownloadController.this.listeners.size() > 0) {
                        for (ITTAppDownloadListener listener : AppDownloadController.this.listeners) {
                            manager.unregisterTTAppDownloadListener(AppDownloadController.this.listenerKey, listener);
                        }
                        AppDownloadController.this.listeners.clear();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    
    class DownloadCallbackTask implements Runnable {
        String title;
        long current;
        long total;
        String url;
        String path;
        
        public DownloadCallbackTask() {}
        
        public DownloadCallbackTask(String title, long current, long total, String url, String path) {
            this.title = title;
            this.current = current;
            this.total = total;
            this.url = url;
            this.path = path;
        }
        public void setTitle(String title) { this.title = title; }
        public void setCurrent(long current) { this.current = current; }
        public void setTotal(long total) { this.total = total; }
        public void setUrl(String url) { this.url = url; }
        public void setPath(String path) { this.path = path; }
        
        @Override public void run() {
            try {
                getListenerManager().executeAppDownloadCallback(listenerKey, title, current, total, url, path);
            } catch (Throwable remoteException) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), remoteException);
            }
        }
    }

    private static void logDebug(String msg) {
        Logger.debug(StringDecoder.decode(""), msg);
    }

    @Override
    public void init() {
        registerDownloadListener();
        reset();
    }

    @Override
    public void onResume() {
        if (SdkContext.getContext() == null) {
            SdkContext.setContext(getContext());
        }
        resumed = true;
        registerDownloadListener();
    }

    @Override
    public void onPause() {
        resumed = false;
    }

    @Override
    public void release() {
        if (stateCallback != null) {
            stateCallback.clear();
        }
        unregisterDownloadListener();
        
        if (requestIds != null) {
            Iterator<Integer> iterator = requestIds.iterator();
            while (iterator.hasNext()) {
                int value = iterator.next();
                DownloadHelper.removeListener(value);
                iterator.remove();
            }
        }
        
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    @Override
    public void setActivity(Activity activity) {
        if (activity == null) return;
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + activity.getLocalClassName());
        contextRef = new WeakReference<>(activity);
        registerDownloadListener();
    }

    @Override
    public void setAdView(View view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    private void checkActivityAndUnregister() {
        logDebug(StringDecoder.decode(""));
        
        if (contextRef == null) {
            logDebug(StringDecoder.decode(""));
            return;
        }
        
        Activity activity = null;
        Context context = contextRef.get();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        
        if (activity == null) {
            logDebug(StringDecoder.decode(""));
            return;
        }
        
        if (AppManagerHolder.getInstance().shouldKeepListeners(activity)) {
            logDebug(StringDecoder.decode(""));
            return;
        }
        
        unregisterAllListeners();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private synchronized void unregisterDownloadListener() {
        logDebug(StringDecoder.decode("") + registered.get());
        if (adInfo == null) return;
        if (registered.get()) {
            registered.set(false);
            DownloadHelper.getDownloader().unbind(downloadRequest.getDownloadUrl(), hashCode());
        }
        checkActivityAndUnregister();
    }

    private synchronized void registerDownloadListener() {
        logDebug(StringDecoder.decode("") + registered.get());
        if (adInfo == null) return;
        registered.get();
        registered.set(true);
        DownloadHelper.getDownloader().bind(getContext(), hashCode(), this.downloadCallback, downloadRequest);
    }

    @Override
    public boolean isInstalled() {
        return installed.get();
    }

    public void setElapsed(long elapsed) {
        this.elapsed.set(elapsed);
    }

    @Override
    public void executeDownload() {
        if (getContext() == null || adInfo == null) {
            return;
        }
        
        TTCustomController controller = AppManagerHolder.getInstance().getCustomController();
        if (controller != null && !controller.isCanUseWriteExternal()) {
            try {
                String downloadPath = DownloadHelper.downloadPath;
                String dataDirectory = Environment.getDataDirectory().getAbsolutePath();
                if (downloadPath == null || downloadPath.startsWith(dataDirectory)) {
                } else {
                    return;
                }
            } catch (Throwable t) {
            }
        }
        
        if (!adModel.allowRepeatDownload() && DownloadHelper.hasTask(getContext(), adInfo.getDownloadUrl())) {
            logDebug(StringDecoder.decode(""));
            Toast.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            return;
        }
        
        logDebug(StringDecoder.decode("") + status);
        DownloadHelper.getDownloader().action(adInfo.getDownloadUrl(), downloadRequest.getId(), 2, trackingInfo, installInfo);
        logDebug(StringDecoder.decode("") + status);
    }

    @Override
    public void resetDownload() {
        resetDownloadTask(0L);
    }

    public void resetDownloadTask(long delay) {
        if (adInfo == null) return;
        registered.set(false);
        DownloadHelper.getDownloader().reset(downloadRequest.getDownloadUrl(), true);
        registerDownloadListener();
    }

    @Override
    public void handleClick() {
        if (getContext() == null || adInfo == null) return;
        
        if (tryOpenDeeplinkApp()) {
            installed.set(true);
            return;
        }
        
        if (openInstalledApp()) return;
        
        if (tryOpenAppDirect()) {
            installed.set(true);
            return;
        }
        
        if (tryOpenWebUrl(autoStart)) {
            installed.set(true);
            return;
        }
        
        tryStartDownloadIfNeeded();
    }

    @Override
    public boolean canOpenDirectly() {
        return adModel != null && adModel.getOpenUrlConfig() != null && adInfo != null &&
                adModel.getOpenUrlConfig().getType() == 3 && adInfo.getOpenUrl() != null;
    }

    private boolean tryOpenAppDirect() {
        if (adInfo != null && canOpenDirectly()) {
            boolean result = openDeeplink(getContext(), adInfo.getOpenUrl(), adModel, appTag);
            if (result) {
                Message message = Message.obtain();
                message.what = 9;
                handler.sendMessageDelayed(message, 3000L);
            } else {
                reportDownloadResult(false);
            }
            return result;
        }
        return false;
    }

    public static boolean openDeeplink(Context context, String deepLink, AdInfo adInfo, String tag) {
        if (context == null) {
            return false;
        }
        boolean result = false;
        try {
            if (SdkContext.getSettings().isAppJumpReportEnabled()) {
                AdReportUtils.reportAppJump(adInfo, tag);
            }
            Uri uri = Uri.parse(deepLink);
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            intent.addFlags(268435456);
            intent.putExtra(StringDecoder.decode(""), deepLink);
            context.startActivity(intent);
            result = true;
        } catch (Throwable e) {
        }
        return result;
    }

    public static boolean openWebUrl(Context context, String webUrl, AdInfo adInfo, String tag) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }
        boolean result = false;
        if (!webUrl.contains(StringDecoder.decode(""))) {
            return false;
        }
        try {
            if (SdkContext.getSettings().isAppJumpReportEnabled()) {
                AdReportUtils.reportAppJump(adInfo, tag);
            }
            Uri uri = Uri.parse(webUrl);
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            intent.addFlags(268435456);
            context.startActivity(intent);
            result = true;
        } catch (Throwable e) {
        }
        return result;
    }

    private Context getContext() {
        if (this.contextRef != null && this.contextRef.get() != null) {
            return this.contextRef.get();
        }
        return SdkContext.getContext();
    }

    public boolean tryOpenDeeplinkApp() {
        if (this.adModel.getDeepLink() != null) {
            String deepLink = this.adModel.getDeepLink().getUrl();
            if (!TextUtils.isEmpty(deepLink)) {
                Uri uri = Uri.parse(deepLink);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                if (AdReportUtils.canResolveIntent(getContext(), intent)) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    try {
                        if (SdkContext.getSettings().isAppJumpReportEnabled()) {
                            AdReportUtils.reportAppJump(this.adModel, this.appTag);
                        }
                        getContext().startActivity(intent);
                        if (!sendEvent(this.appTag, StringDecoder.decode(""), this.adModel)) {
                            AdEventReporter.reportDeepLinkEvent(getContext(), this.adModel, this.appTag, StringDecoder.decode(""), null);
                        }
                        StatsDispatcher.getInstance().enqueue(this.adModel, this.appTag);
                        return true;
                    } catch (Throwable th) {
                        if (this.adModel.getReportData() != null) {
                            AdErrorReporter.report(getContext(), this.adModel.getReportData(), this.adModel, AdReportUtils.getSlotType(this.appTag), this.appTag, true);
                        }
                        return false;
                    }
                }
            }
            AtomicInteger atomicInteger = this.status;
            if (atomicInteger.get() != 4 && atomicInteger.get() != 3) {
                if (!this.attemptedJump || this.installed.get()) {
                    this.attemptedJump = true;
                    if (!sendEvent(this.appTag, StringDecoder.decode(""), this.adModel)) {
                        AdEventReporter.reportDeepLinkEvent(getContext(), this.adModel, this.appTag, StringDecoder.decode(""), null);
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean openAppDirect(boolean autoStart) {
        this.autoStart = autoStart;
        return tryOpenAppDirect();
    }

    @Override
    public boolean doDownload() {
        int status = this.status.get();
        if (status == 1) {
            int networkType = NetworkUtils2.getNetworkType(getContext());
            if (networkType == 0) {
                Toast.makeText(getContext(), ResourceUtils.getStringId(getContext(), StringDecoder.decode("")), Toast.LENGTH_SHORT).show();
            } else if (isDownloadBlocked(networkType)) {
                showInstallDialog();
            } else {
                startInstallFlow();
            }
            return true;
        }
        executeDownload();
        status = this.status.get();
        if (status == 3 || status == 4) {
            installed.set(false);
            return false;
        }
        if (status == 6) {
            installed.set(true);
        }
        return false;
    }

    // true when the download has to be confirmed by the user first
    private boolean isDownloadBlocked(int networkType) {
        int netType = SdkContext.getSettings().getDownloadNetworkMode();
        boolean blocked = false;
        if (netType == -1) {
            blocked = !AppManagerHolder.getInstance().isAllowedNetwork(networkType);
        } else if (netType == 2) {
            blocked = networkType != 4;
        } else if (netType == 3) {
            blocked = true;
        } else if (netType != 0) {
            if (AppManagerHolder.getInstance().isAllowedNetwork(networkType)) {
                return false;
            }
            if ((this.adInfo != null && this.adInfo.getPackageSize() > 0 ? this.adInfo.getPackageSize() : 104857600) <= SdkContext.getSettings().getDownloadSizeThreshold()) {
                return false;
            }
            blocked = true;
        }
        return blocked;
    }

    private void showInstallDialog() {
        String title = ResourceUtils.getString(getContext(), StringDecoder.decode(""));
        if (this.adInfo != null && !TextUtils.isEmpty(this.adInfo.getAppName())) {
            title = String.format(ResourceUtils.getString(getContext(), StringDecoder.decode("")), this.adInfo.getAppName());
        }
        String message = title;
        String cancel = ResourceUtils.getString(getContext(), StringDecoder.decode(""));
        boolean isFinishing = false;
        if (getContext() != null && (getContext() instanceof Activity)) {
            Activity activity = (Activity) getContext();
            if (Build.VERSION.SDK_INT >= 17) {
                isFinishing = activity.isDestroyed() || activity.isFinishing();
            } else {
                isFinishing = activity.isFinishing();
            }
        }
        if (getContext() == null || !(getContext() instanceof Activity) || isFinishing) {
            showPermissionDialog(cancel, message);
            return;
        }
        int themeId = 0;
        if (Build.VERSION.SDK_INT >= 21) {
            themeId = ResourceUtils.getStyleId(getContext(), StringDecoder.decode(""));
        } else {
            themeId = ResourceUtils.getStyleId(getContext(), StringDecoder.decode(""));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), themeId);
        builder.setTitle(cancel).setMessage(message).setPositiveButton(ResourceUtils.getString(getContext(), StringDecoder.decode("")), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                startInstallFlow();
            }
        }).setNegativeButton(ResourceUtils.getString(getContext(), StringDecoder.decode("")), new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(DialogInterface dialog) {}
        });
        builder.show();
    }

    private void showPermissionDialog(String title, String message) {
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(message) || adInfo == null) {
            return;
        }
        PermissionDialogUtils.show(adInfo.getDownloadUrl(), title, message, new PermissionDialogUtils.PermissionDialogListener() {
            @Override public void onPositive() {
                startInstallFlow();
            }
            @Override public void onNegative() {}
            @Override public void onCancel() {}
        });
    }

    private void startInstallFlow() {
        performDownload();
        installed.set(true);
        if (SdkContext.getSettings().isAppJumpReportEnabled()) {
            AdReportUtils.reportAppJump(adModel, appTag);
        }
    }

    private void performDownload() {
        executeDownload();
    }

    @Override
    public boolean openInstalledApp() {
        if (adInfo == null) {
            return false;
        }
        String packageName = adInfo.getPackageName();
        if (!TextUtils.isEmpty(packageName) && tryOpenPackage(getContext(), packageName)) {
            installed.set(true);
            if (!sendEvent(appTag, StringDecoder.decode(""), adModel)) {
                String tag = AdReportUtils.getOpenAppLabel(adModel);
                AdEventReporter.reportOpenAppEvent(getContext(), adModel, appTag, tag, null);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean tryOpenWebUrl(boolean autoStart) {
        this.autoStart = autoStart;
        if (adModel == null || TextUtils.isEmpty(adModel.getWebUrl())) {
            return false;
        }
        boolean result = openWebUrl(getContext(), adModel.getWebUrl(), adModel, appTag);
        AdEventReporter.reportMarketEvent(getContext(), adModel, appTag, StringDecoder.decode(""));
        if (result) {
            Message message = Message.obtain();
            message.what = 10;
            handler.sendMessageDelayed(message, 3000L);
        } else {
            reportInstallResult(false);
        }
        return result;
    }

    public boolean tryOpenPackage(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        boolean result = false;
        try {
            if (AdReportUtils.isAppInstalled(context, pkgName)) {
                try {
                    Intent intent = AdReportUtils.getLaunchIntent(context, pkgName);
                    if (intent == null) {
                        return false;
                    }
                    if (SdkContext.getSettings().isAppJumpReportEnabled()) {
                        AdReportUtils.reportAppJump(this.adModel, this.appTag);
                    }
                    intent.putExtra(StringDecoder.decode(""), true);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    if (this.adModel.getReportData() != null) {
                        AdErrorReporter.report(getContext(), this.adModel.getReportData(), this.adModel, AdReportUtils.getSlotType(this.appTag), this.appTag, true);
                        return true;
                    }
                    return true;
                }
            }
            return result;
        } catch (Throwable th) {
            return false;
        }
    }

    private boolean sendEvent(String tag, String label, AdInfo adInfo) {
        return DownloadHelper.handleEvent(tag, label, adInfo, Integer.valueOf(1));
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        this.addDownloadListener(listener, true);
    }

    @Override
    public void addDownloadListener(TTAppDownloadListener listener, boolean shouldRegister) {
        if (listener == null) {
            return;
        }
        if (this.stateCallback != null) {
            this.stateCallback.addListener(listener);
        }
        if (shouldRegister) {
            registerCallbackListener(listener);
        }
        unregisterDownloadListener();
        registerDownloadListener();
    }

    @Override
    public void addRequestListener(int requestId, DownloadStateListener.DownloadRequestListener listener) {
        if (requestIds == null) {
            requestIds = new HashSet<>();
        }
        requestIds.add(requestId);
        DownloadHelper.addListener(requestId, listener);
    }

    // 9 follows the direct open url, 10 the web url jump; both are checked 3 seconds later
    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case 9:
                if (AppManagerHolder.getInstance() == null || AppManagerHolder.getInstance().isInBackground()) {
                    reportDownloadResult(true);
                    return;
                }
                reportDownloadResult(false);
                if (this.autoStart) {
                    if (tryOpenWebUrl(autoStart)) {
                        return;
                    }
                    tryStartDownloadIfNeeded();
                    return;
                }
                return;
            case 10:
                if (AppManagerHolder.getInstance() == null || AppManagerHolder.getInstance().isInBackground()) {
                    reportInstallResult(true);
                    return;
                }
                reportInstallResult(false);
                if (this.autoStart) {
                    tryStartDownloadIfNeeded();
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void reportDownloadResult(boolean success) {
        if (success) {
            AdEventReporter.reportOpenUrlResult(getContext(), adModel, appTag, StringDecoder.decode(""));
        } else {
            AdEventReporter.reportOpenUrlResult(getContext(), adModel, appTag, StringDecoder.decode(""));
        }
    }

    private void reportInstallResult(boolean success) {
        if (success) {
            AdEventReporter.reportMarketEvent(getContext(), adModel, appTag, StringDecoder.decode(""));
        } else {
            AdEventReporter.reportMarketEvent(getContext(), adModel, appTag, StringDecoder.decode(""));
        }
    }

    private void tryStartDownloadIfNeeded() {
        if (this.adInfo != null && this.adInfo.getDownloadUrl() != null) {
            doDownload();
        }
    }

    private void reset() {
    }
}
