package com.baidu.mobads.loader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import app.monitor.StringDecoder;

import java.net.URL;
import java.util.Observable;
import java.util.Observer;

public class FileDownloadTask implements Observer {
    public interface DownloadListener2 {
        void onComplete(PluginInfo pluginInfo);

        void onError(PluginInfo pluginInfo);
    }

    private static JoinPoint.StaticPart applyStaticPart;
    private URL url = null;
    private String urlString = null;
    private final PluginInfo info;
    private DownloadListener2 listener;
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsChangeListener(this);

    public FileDownloadTask(Context context, String urlString, PluginInfo info, DownloadListener2 listener) {
        this.urlString = urlString;
        this.info = info;
        init(context, listener);
    }

    public FileDownloadTask(Context context, URL url, PluginInfo info, DownloadListener2 listener) {
        this.url = url;
        this.info = info;
        init(context, listener);
    }

    private void init(Context context, DownloadListener2 listener) {
        this.context = context;
        this.listener = listener;
        this.prefs = this.context.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
    }

    public void download(String path, String name) throws Throwable {
        IOAdDownloader downloader = XAdSDKFoundationFacade.getInstance()
                .getDownloaderManager(this.context).createSimpleFileDownloader(
                        this.urlString != null ? new URL(this.urlString) : this.url, path, name, false);
        downloader.addObserver(this);
        downloader.start();
        SharedPreferences.Editor prefsEditor = this.prefs.edit();
        prefsEditor.putString(StringDecoder.decode(""), this.info.toString());
        if (Build.VERSION.SDK_INT >= 9) {
            JoinPoint joinPoint = Factory.makeJP(applyStaticPart, this, prefsEditor);
            SPApplyPointCut.aspectOf().noWaitAnr(new FileDownloadTask$AjcClosure1(
                    new Object[]{this, prefsEditor, joinPoint}).linkClosureAndJoinPoint(
                            4112));
        } else {
            prefsEditor.commit();
        }
    }

    static final void applyEdit0(FileDownloadTask task, SharedPreferences.Editor prefsEditor, JoinPoint joinPoint) {
        prefsEditor.apply();
    }

    @Override
    public void update(Observable observable, Object data) {
        IOAdDownloader instance = (IOAdDownloader) observable;
        if (instance.getState() == IOAdDownloader.DownloadStatus.COMPLETED) {
            this.listener.onComplete(
                    new PluginInfo(this.info, instance.getOutputPath(), Boolean.valueOf(true)));
        }
        if (instance.getState() == IOAdDownloader.DownloadStatus.ERROR) {
            this.listener.onError(
                    new PluginInfo(this.info, instance.getOutputPath(), Boolean.valueOf(false)));
        }
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SourceFile", FileDownloadTask.class);
        applyStaticPart = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 107);
    }

    static {
        initJoinPoints();
    }
}
