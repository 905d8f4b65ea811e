package com.daltedex.ads.naga.internal;

import android.content.Context;

import com.daltedex.ads.naga.AppDownloadListener;

public class AppDownloadTracker implements AppDownloadListener {
    public final Context context;
    public final AppDownloadStateListener listener;
    public final DownloadManager2 downloader;
    public final MediaConfig adData;
    public final AdInfo session;
    public int downloadState = 0;
    public String installedPackage = null;

    public AppDownloadTracker(Context context, AppDownloadStateListener listener, AdInfo session){
        this.context = context;
        this.listener = listener;
        this.session = session;
        this.adData = session.adData;
        if(adData.creative.actionType == 1){
            this.downloader = NagaUtils.getDownloader(NagaUtils.downloaderTypeOf(session.downloadConfig), context);
            ((AppDownloadManager) downloader).addListener(adData.creative.actionTarget, session.adId, this);
        }else{
            this.downloader = null;
        }
    }

    public void handleAction(){
        if(adData == null || session == null || adData.creative == null) return;
        AdCreative crtv = adData.creative;
        if (crtv.actionType == 1) {
            if (downloadState == 2 && AppInfo.isInstalled(installedPackage, context)) {
                NagaUtils.launchApp(context, installedPackage);
            } else {
                String key = ((AppDownloadManager) downloader).findKeyByPackageName(adData.creative.actionTarget);
                if (((AppDownloadManager) downloader).isTaskPresent(key)) {
                    downloader.handleTask(key);
                } else {
                    if(listener != null){
                        listener.onMissing();
                    }
                    NagaUtils.handleDeepLink(adData.creative.actionTarget, session, context);
                }
            }
        } else if(crtv.actionType == 2) {
            NagaUtils.openDeepLink(context, crtv.actionTarget);
        } else if(crtv.actionType == 3) {
            ActionHandler.handle(context, session);
        }
    }

    public void destroy(){
        if(downloader != null){
            ((AppDownloadManager) this.downloader).removeListener(adData.creative.actionTarget, session.adId, this);
        }
    }

    @Override
    public void onDownloadActive(long current, long total, String fileName) {
        downloadState = 0;
        if(listener != null){
            listener.onActive(current, total);
        }
    }

    @Override
    public void onDownloadFailed(long current, long total, String fileName) {
        downloadState = 0;
        if(listener != null){
            listener.onFailed(current, total);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
        downloadState = 1;
        if(listener != null){
            listener.onFinished();
        }
    }

    @Override
    public void onDownloadPaused(long current, long total, String fileName) {
        downloadState = 0;
        if(listener != null){
            listener.onPaused(current, total);
        }
    }

    @Override
    public void onIdle() {
        downloadState = 0;
    }

    @Override
    public void onInstalled(String packageName, String downloadKey) {
        downloadState = 2;
        installedPackage = downloadKey;
        if(listener != null){
            listener.onInstalled();
        }
    }
}
