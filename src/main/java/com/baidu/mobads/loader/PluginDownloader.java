/*
 * Runs on its own thread to decide whether a plugin package is needed and, if so, downloads it
 * into a uniquely named file under saveDir. shouldDownload builds the FileDownloadTask and
 * compares the version of the pending or active container with the version in PluginInfo. Results
 * come back through DownloadCallback, which calls notifyHandler to post the PluginInfo and a tag
 * to the handler. One static instance is shared and is cleared when run finishes or a completed
 * download is reported.
 */
package com.baidu.mobads.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * 下载插件
 */
public class PluginDownloader extends Thread {
    private Handler handler;
    private final Context context;
    private final PluginInfo info;
    /**
     * Volatile, so a URL set from another thread is visible to run.
     */
    private volatile String downloadUrl;
    private String saveDir = null;
    private FileDownloadTask downloader = null;
    private IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
    static volatile PluginDownloader instance;
    private double targetVersion;
    FileDownloadTask.DownloadListener2 callback = new DownloadCallback(this);


    private PluginDownloader(Context context, PluginInfo info, String path, Handler handler) {
        this.context = context;
        this.info = info;
        this.setDownloadUrl(info.getUrl());
        this.handler = handler;
        this.saveDir = path;
    }

    /**
     * If an instance exists, it is returned and the new arguments are ignored. A fresh instance is
     * made only after the field has been cleared.
     */
    public static PluginDownloader getInstance(Context context, PluginInfo info, String path, Handler handler) {
        if (instance == null) {
            instance = new PluginDownloader(context, info, path, handler);
        }
        return instance;
    }

    public void setDownloadUrl(String url) {
        downloadUrl = url;
        interrupt();
    }

    @Override
    public void run() {
        try {
            boolean shouldDownload = shouldDownload();
            if (!shouldDownload) {
                return; //do nothing
            }
            try {
                String logMessage = StringDecoder.decode("");
                downloadFile();
                logger.d(StringDecoder.decode(""),
                        logMessage);
                // Clearing the shared instance lets getInstance create a new thread next time,
                // since a Thread object can be started only once.
                instance = null;
            } catch (IOException e) {
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + e.getMessage());
            }
            logger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            instance = null;
        } catch (Throwable t0) {
            // nothing
        }
    }

    final void notifyHandler(String tag, PluginInfo info, String msg) {
        // Only the two recognized tags produce a message. The message's Bundle carries the
        // PluginInfo as a Parcelable plus the tag string.
        if (tag.equals(StringDecoder.decode("")) || tag.equals(StringDecoder.decode(""))) {
            Message m = handler.obtainMessage();
            Bundle b = new Bundle();
            b.putParcelable(StringDecoder.decode(""), info);
            b.putString(StringDecoder.decode(""), tag);
            m.setData(b);
            handler.sendMessage(m);
        }

    }

    /**
     * 插件下载
     *
     * @返回值 插件包路径
     */
    private String downloadFile() throws Throwable {
        // A random UUID in the name keeps each download from colliding with files left by earlier
        // attempts.
        String fileName = StringDecoder.decode("") + UUID.randomUUID().toString() + StringDecoder.decode("");
        // saveDir is joined by plain concatenation, so it must already end with a path separator.
        String filePath = saveDir + fileName;
        File saveFile = new File(filePath);
        try {
            // An empty file is created first. If creation or the download throws IOException, the
            // file is deleted and the exception rethrown.
            saveFile.createNewFile();
            downloader.download(saveDir, fileName);
        } catch (IOException e) {
            saveFile.delete();
            throw e;
        }
        return filePath;
    }

    /**
     * 检测是否需要下载插件
     *
     * @返回值 boolean 是否需要下载
     */
    private boolean shouldDownload() throws AdContainerLoader2.ContainerException {
        try {
            try {
                // If the text is not a valid URL, the task is built from the raw string instead.
                URL url = new URL(downloadUrl);
                downloader = new FileDownloadTask(context, url, info, callback);
            } catch (MalformedURLException e) {
                downloader = new FileDownloadTask(context, downloadUrl, info, callback);
            }
        } catch (Exception e) {
            String msg = StringDecoder.decode("") + e.toString();
            logger.d(StringDecoder.decode(""), msg);
            throw new AdContainerLoader2.ContainerException(msg);
        }

        // The current container version comes from the pending proxy first, then the active proxy,
        // and is otherwise 0.0.
        double tsr = 0.0;
        if (null != AdContainerLoader2.pendingProxy) {
            tsr = AdContainerLoader2.pendingProxy.remoteVersion;
        } else if (null != AdContainerLoader2.containerProxy) {
            if (AdContainerLoader2.containerProxy.remoteVersion > 0) {
                tsr = AdContainerLoader2.containerProxy.remoteVersion;
            } else {
                tsr = (double) AdContainerLoader2.containerProxy.remoteVersion;
            }
        }
        logger.d(StringDecoder.decode(""),
                StringDecoder.decode("") + tsr
                        + StringDecoder.decode("") + info.getVersion());
        // If tsr > 0, the plugin is downloaded whenever the remote version is positive, even a
        // lower one (tsr 4.0, info 3.0 downloads). If tsr <= 0, the remote version must be
        // positive and greater than tsr (tsr 0.0, info 5.2 downloads and sets targetVersion to
        // 5.2).
        if (tsr > 0) {
            // 本地容器版本 > 0
            if (info.getVersion() > 0) {
                // 本地容器有版本，SDK版本也有版本
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                targetVersion = info.getVersion();
                return true;
            } else {
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
        } else {
            // 本地容器版本 <= 0
            if (info.getVersion() <= 0) {
                //本地和远程都没有SDK，什么也不做
                logger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + tsr
                                + StringDecoder.decode(""));
                return false;
            }
            if (info.getVersion() > tsr) {
                //本地没容器，但有远程SDK，则可下载任何版本的SDK
                targetVersion = info.getVersion();
                return true;
            }
            return false;
        }
    }

}
