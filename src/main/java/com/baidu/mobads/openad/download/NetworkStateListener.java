package com.baidu.mobads.openad.download;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.mobads.command.AdDownloadTask;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;
import com.baidu.mobads.report.AdReporter;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.monitor.StringDecoder;

import java.util.Iterator;
import java.util.List;

class NetworkStateListener implements IOAdEventListener {

    final AdDownloadManager dispatcher;

    NetworkStateListener(AdDownloadManager downloader) {
        dispatcher = downloader;
    }

    /**
     * 网络发生变化处理
     */
    @Override
    public void run(IOAdEvent arg0) {
        try {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
            ConnectivityManager connectivityManager = (ConnectivityManager) dispatcher.context.getSystemService(StringDecoder.decode(""));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (null == info || !info.isConnected()) {// 判断网络是否已经连接
                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            String netType = info.getTypeName();
            int nType = info.getType();
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode("") + netType + StringDecoder.decode("") + nType);

            List<IOAdDownloader> list = dispatcher.getAllAdsApkDownloaderes();
            if (list == null)
                return;
            Iterator<IOAdDownloader> it = list.iterator();
            while (it.hasNext()) {
                IOAdDownloader d = it.next();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    if (d.getState() == IOAdDownloader.DownloadStatus.ERROR ||
                            d.getState() == IOAdDownloader.DownloadStatus.PAUSED) {
                        try {
                            d.resume();
                        } catch (Exception e) {
                            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
                        }
                    }
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), StringDecoder.decode(""));
                    DownloadNotifier n = DownloadNotifier.getNotifier(d.getPackageName());
                    if (n != null) {
                        AdDownloadTask t = n.getTask();
                        if (t != null) {
                            if (t.allowMobileNetwork) {
                                if (d.getState() == IOAdDownloader.DownloadStatus.ERROR ||
                                        d.getState() == IOAdDownloader.DownloadStatus.PAUSED) {
                                    try {
                                        d.resume();
                                    } catch (Exception e) {
                                        XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
                                    }
                                }
                            } else {
                                try {
                                    d.pause();
                                } catch (Exception e) {
                                    XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringDecoder.decode(""), e);
            AdReporter.getInstance().report(StringDecoder.decode("") + e.toString());
        }
    }
}
