package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.monitor.activation;
import app.monitor.DialogBuilder;
import app.monitor.DialogBuilder2;
import app.monitor.DialogController;
import app.monitor.DialogProvider;
import app.monitor.DownloadCallback;
import app.monitor.DownloadDao2;
import app.monitor.InstallListener;
import app.monitor.ResourceUtils;
import app.monitor.DownloadSdkManager;
import app.monitor.StringDecoder;

/**
 * 下载任务删除操作的界面
 */
public class DownloadTaskDeleteActivity extends Activity{

    private DialogController dialogController;
    private Intent intent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeWindowTransparent();
    }

    private void makeWindowTransparent(){
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0;
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        intent = getIntent();
        showDeleteDialog();

        if(dialogController != null && !dialogController.isActive()){
            dialogController.start();
        }else if(dialogController == null){
            finish();
        }
    }

    /**
     * 删除文件提示确认窗口
     */
    private void showDeleteDialog() {
        final DownloadInfo downloadInfo;
        if (dialogController == null && intent != null) {
            try {
                int id = intent.getIntExtra(StringDecoder.decode(""), 0);
                final int downloadId = id;
                downloadInfo = DownloadDao2.getInstance(getApplicationContext()).getTaskInfo(id);
                if (downloadInfo == null) {
                    return;
                }
                String name = downloadInfo.getDisplayName();
                if (TextUtils.isEmpty(name)) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                String resourceName = getString(ResourceUtils.findResourceByName(this, StringDecoder.decode("")));
                String str = String.format(resourceName, name);
                DialogProvider dialogProvider = DownloadSdkManager.getInstance(getApplicationContext()).getDialogProvider();
                DialogBuilder builder = null;
                if (dialogProvider != null) {
                    builder = dialogProvider.createBuilder(this);
                }
                if (builder == null) {
                    builder = new DialogBuilder2(this);
                }
                if (builder != null) {
                    int titleId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                    int positiveId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                    int negativeId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                    builder.setTitle(titleId).setMessage(str)
                            .setPositiveButton(positiveId, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    InstallListener installListener = DownloadSdkManager.getInstance(getApplicationContext()).getInstallListener();
                                    if(installListener != null){
                                        installListener.onTaskUpdated(downloadInfo);
                                    }
                                    DownloadCallback callback = DownloadDao2.getInstance(activation.getContext()).getTaskCallback(downloadId);
                                    if(callback != null){
                                        callback.onEvent(10, downloadInfo, "", "");
                                    }

                                    if(activation.getContext() != null){
                                        DownloadDao2.getInstance(activation.getContext()).clearTaskData(downloadId);
                                    }
                                    finish();
                                }
                            })
                            .setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    dialogController = builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
