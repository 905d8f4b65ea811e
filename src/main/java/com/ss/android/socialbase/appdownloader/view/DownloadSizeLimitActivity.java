package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.monitor.DialogBuilder;
import app.monitor.DialogBuilder2;
import app.monitor.DialogController;
import app.monitor.DialogProvider;
import app.monitor.DownloadDao2;
import app.monitor.ResourceUtils;
import app.monitor.DownloadSdkManager;
import app.monitor.StringDecoder;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 下载大小限制弹出的交互
 */
public class DownloadSizeLimitActivity extends Activity implements DialogInterface.OnClickListener {

    private DialogController dialogController;

    private int downloadId;

    private Intent curIntent;

    private boolean chunked;

    private Queue<Intent> intentQueue = new LinkedList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Intent nativeIntent = getIntent();
        if (nativeIntent != null) {
            intentQueue.add(nativeIntent);
            setIntent(null);
            showNextDialog();
        }

        if(dialogController != null && !dialogController.isActive()){
            dialogController.start();
        }
    }

    private void showNextDialog() {
        if(dialogController != null){
            return;
        }

        if(intentQueue.isEmpty()){
            finish();
            return;
        }

        curIntent = intentQueue.poll();

        int id = curIntent.getIntExtra(StringDecoder.decode(""), 0);

        DownloadInfo downloadInfo = DownloadDao2.getInstance(getApplicationContext()).getTaskInfo(id);
        if(downloadInfo == null){
            clearAndContinue();
            return;
        }

        downloadId = downloadInfo.getDownloadId();
        chunked = downloadInfo.isChunked();

        String fileSize = Formatter.formatFileSize(this, downloadInfo.getTotalBytes());
        String continueStr = getString(ResourceUtils.findResourceByName(this, StringDecoder.decode("")));

        DialogProvider dialogProvider = DownloadSdkManager.getInstance(getApplicationContext()).getDialogProvider();
        if (dialogProvider == null) {
            return;
        }

        DialogBuilder builder = dialogProvider.createBuilder(this);
        if (builder == null) {
            builder = new DialogBuilder2(this);
        }

        if(builder != null){
            if(chunked){
                int titleId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int messageId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int positiveId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int negativeId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                builder.setTitle(titleId).setMessage(getString(messageId, fileSize, continueStr)).setPositiveButton(positiveId, this).setNegativeButton(negativeId, this);
            }else{
                int titleId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int messageId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int positiveId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                int negativeId = ResourceUtils.findResourceByName(this, StringDecoder.decode(""));
                builder.setTitle(titleId).setMessage(getString(messageId, fileSize, continueStr)).setPositiveButton(positiveId, this).setNegativeButton(negativeId, this);
            }

            dialogController = builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            }).show();
        }
    }

    private void clearAndContinue() {
        dialogController = null;
        chunked = false;
        downloadId = 0;
        showNextDialog();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(chunked){
            if(which == -2){
                if(downloadId != 0){
                    DownloadDao2.getInstance(getApplicationContext()).cancelTask(downloadId);
                }
            }
        }else{
            if(which == -1){
                DownloadDao2.getInstance(getApplicationContext()).resumeTask(downloadId);
            }
        }

        clearAndContinue();
    }
}
