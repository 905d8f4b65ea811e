package com.bytedance.sdk.openadsdk.downloadnew.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;
import com.bytedance.sdk.openadsdk.downloadnew.extra.DownloadParamsBuilder;

import app.monitor.DownloadInfo2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadTaskHolder implements DownloadStateListener {


    private WeakReference<Context> contextRef;
    private DownloadInfo2 downloadInfo;
    private AtomicBoolean running = new AtomicBoolean(false);
    private String adId;
    private String extra;

    public DownloadTaskHolder(Context context, String url, String extra) {
        contextRef = new WeakReference<>(context);
        adId = url;
        this.extra = extra;
        downloadInfo = DownloadParamsBuilder.buildNetRequest(url, extra).build();
        init(); // 初始化
    }

    private Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        return SdkContext.getContext();
    }

    @Override
    public void init() {
        startListening();
    }

    @Override
    public void onResume() {
        startListening();
    }

    private synchronized void startListening() {
        running.get();
        running.set(true);
        DownloadHelper.getDownloader().bind(getContext(), hashCode(), null, downloadInfo);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        stopListening();
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }

    private synchronized void stopListening() {
        if (running.get()) {
            running.set(false);
            DownloadHelper.getDownloader().unbind(adId, hashCode());
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void download() {
        pause();
    }

    @Override
    public void continueDownload() {

    }

    private void pause() {
        // 禁止写外部存储时，下载路径不在数据目录下则不执行
        TTCustomController controller = AppManagerHolder.getInstance().getCustomController();
        if (controller != null && !controller.isCanUseWriteExternal()) {
            try {
                String path = DownloadHelper.downloadPath;
                if (path != null && !path.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                    return;
                }
            } catch (Throwable ignored) {
            }
        }

        DownloadHelper.getDownloader().performAction(adId, downloadInfo.getId(), 2);
    }

    public void cancelDownload(long delay) {
        DownloadHelper.getDownloader().cancel(adId, true);
    }

    @Override
    public void resume() {
        cancelDownload(0);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {

    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener, boolean isAutoShow) {

    }

    @Override
    public void setView(View view) {

    }

    @Override
    public void setActivity(Activity activity) {

    }

    @Override
    public void addRequestListener(int type, DownloadRequestListener listener) {
        // 不处理
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public boolean open(boolean showToast) {
        return false;
    }

    @Override
    public boolean check(boolean flag) {
        return false;
    }


}
