package com.baidu.mobads.loader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.request.AdUrlLoader;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.utils.FileChecker;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;

public class AdContainerLoader2 {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final android.content.Context context;
    protected Handler callbackHandler;
    protected static Thread.UncaughtExceptionHandler crashHandler;
    private CopyOnWriteArrayList<LoadListener> listeners;
    AdUrlLoader adLoader;
    static String baseUrl;
    IXAdLogger logger;
    PluginInfo packageInfo;
    boolean retryPending;
    protected final Handler uiHandler;
    protected static volatile AdContainerLoader containerProxy;
    protected static volatile AdContainerLoader pendingProxy;
    protected static volatile Class containerClass;
    protected static String cacheDir;
    protected static final Handler mainHandler;

    static {
        initJoinPoints();
        containerProxy = null;
        pendingProxy = null;
        containerClass = null;
        cacheDir = null;
        mainHandler = new MainThreadHandler(Looper.getMainLooper());
    }

    // Body of the woven Editor.apply() call, run through SPApplyPointCut.
    static final void applyEditor(AdContainerLoader2 loader, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public AdContainerLoader2(Context context) {
        this.logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
        this.callbackHandler = mainHandler;
        this.listeners = new CopyOnWriteArrayList<>();
        this.retryPending = false;
        this.uiHandler = new ContainerHandler(this, Looper.getMainLooper());
        if (baseUrl == null) {
            baseUrl = XAdSDKFoundationFacade.getInstance().getURIUitls().replaceURLWithSupportProtocol(StringDecoder.decode("")) + XAdSDKProxyVersion.getMajorVersionNumber() + StringDecoder.decode("");
        }
        this.context = context;
        ensureCacheDir(context);
        if (crashHandler == null) {
            crashHandler = CrashReporter.getInstance(context);
            CrashReporter.getInstance(context).setListener(new ErrorListener(this));
        }
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    public static double getMaxVersion(Context context) {
        try {
            ensureCacheDir(context);
            double tempPathJarVersion = getJarVersion(context, getTempPath());
            String newJarPath = getNewJarPath();
            double jarVersion = getJarVersion(context, newJarPath);
            if (Double.valueOf(StringDecoder.decode("")) > jarVersion) {
                DexPluginFile dexPluginFile = new DexPluginFile(newJarPath, context);
                if (dexPluginFile.exists()) {
                    dexPluginFile.delete();
                }
                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileFromAssetsTo(context, StringDecoder.decode(""), newJarPath);
            }
            return Math.max(tempPathJarVersion, getJarVersion(context, getNewJarPath()));
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public static double getJarVersion(Context context, String path) {
        try {
            File file = new File(path);
            if (FileChecker.isValid(file)) {
                JarFile jarFile = new JarFile(file);
                double parseDouble = Double.parseDouble(jarFile.getManifest().getMainAttributes().getValue(StringDecoder.decode("")));
                jarFile.close();
                if (parseDouble > 0.0d) {
                    return parseDouble;
                }
            }
            return 0.0d;
        } catch (Exception e) {
            return 0.0d;
        }
    }

    static void access$16600(AdContainerLoader2 loader, DexPluginFile dexPluginFile) {
        loader.createProxy(dexPluginFile);
    }

    static void access$19100(AdContainerLoader2 loader, boolean success, String str) {
        loader.dispatchResult(success, str);
    }

    static void access$27300(AdContainerLoader2 loader, PluginInfo pluginInfo) {
        loader.startLoadThread(pluginInfo);
    }

    static void access$30300(AdContainerLoader2 loader, boolean success) {
        loader.sendLoadResult(success);
    }

    static void access$30400(AdContainerLoader2 loader, boolean success) {
        loader.finishLoad(success);
    }

    // Static join point for the woven SharedPreferences.Editor.apply() call.
    private static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", AdContainerLoader2.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 272);
    }

    final void clearOldFiles() {
        try {
            File[] listFiles = this.context.getFilesDir().listFiles();
            for (int i = 0; listFiles != null && i < listFiles.length; i++) {
                if (listFiles[i].getAbsolutePath().contains(StringDecoder.decode(""))) {
                    if (listFiles[i].getAbsolutePath().endsWith(StringDecoder.decode(""))) {
                        listFiles[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            AdLogger.getInstance().e(e);
        }
    }

    public final String getVersion() {
        return StringDecoder.decode("");
    }

    private static void ensureCacheDir(Context context2) {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context2.getDir(StringDecoder.decode(""), 0).getAbsolutePath() + StringDecoder.decode("");
        }
    }

    final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences(StringDecoder.decode(""), 0);
    }

    protected void deleteTempFile() {
        new File(getTempPath()).delete();
    }

    protected void saveLoadedVersion(String str) {
        if (containerProxy != null) {
            SharedPreferences.Editor edit = getPreferences().edit();
            edit.putFloat(StringDecoder.decode(""), (float) containerProxy.remoteVersion);
            if (Build.VERSION.SDK_INT >= 9) {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, edit);
                SPApplyPointCut pointCut = SPApplyPointCut.aspectOf();
                Object[] objArr = {this, edit, joinPoint};
                try {
                    pointCut.noWaitAnr(new ApplyEditorClosure(objArr).linkClosureAndJoinPoint(4112));
                } catch (Throwable e) {
                    this.logger.e(e);
                }
                return;
            }
            edit.commit();
        }
    }

    private boolean isVersionChanged() {
        String string = getPreferences().getString(StringDecoder.decode(""), null);
        String version = getVersion();
        return string == null || !string.equals(version);
    }

    void sendLoadResult(boolean success) {
        Message obtainMessage = this.callbackHandler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), success);
        obtainMessage.setData(bundle);
        obtainMessage.what = 0;
        this.callbackHandler.sendMessage(obtainMessage);
    }

    protected static String getJarPath() {
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        return cacheDir + StringDecoder.decode("");
    }

    protected static String getNewJarPath() {
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        return cacheDir + StringDecoder.decode("");
    }

    protected void loadFromAssets() throws ContainerException, LoadException {
        copyAssetIfNewer(this.context);
        String jarPath = getJarPath();
        DexPluginFile dexPluginFile = new DexPluginFile(jarPath, this.context);
        if (!FileChecker.isValid(dexPluginFile)) {
            throw new LoadException(StringDecoder.decode("") + jarPath);
        } else if (loadContainerSync(dexPluginFile)) {
            finishLoad(true);
        }
    }

    private static synchronized void copyAssetIfNewer(Context context2) throws LoadException {
        synchronized (AdContainerLoader2.class) {
            try {
                String jarPath = getJarPath();
                if (Double.valueOf(StringDecoder.decode("")) > getJarVersion(context2, jarPath)) {
                    DexPluginFile dexPluginFile = new DexPluginFile(jarPath, context2);
                    if (dexPluginFile.exists()) {
                        dexPluginFile.delete();
                    }
                    XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileFromAssetsTo(context2, StringDecoder.decode(""), jarPath);
                }
            } catch (Exception e) {
                throw new LoadException(StringDecoder.decode("") + e.toString());
            }
        }
    }

    private void createProxy(DexPluginFile dexPluginFile) {
        Class loadPluginClass = dexPluginFile.loadPluginClass();
        synchronized (this) {
            pendingProxy = new AdContainerLoader(loadPluginClass, this.context, XAdSDKProxyVersion.getVersion(), XAdSDKProxyVersion.DEBUG);
        }
    }

    private void loadContainer(DexPluginFile dexPluginFile) throws ContainerException {
        this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.length() + StringDecoder.decode("") + dexPluginFile.getAbsolutePath());
        if (containerProxy == null) {
            String cachePath = getCachePath(this.context);
            DexPluginFile cacheFile = new DexPluginFile(cachePath, this.context);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            try {
                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileInputStream(new FileInputStream(dexPluginFile), cachePath);
            } catch (Exception e) {
                this.logger.e(e);
            }
            Class loadPluginClass = cacheFile.loadPluginClass();
            containerProxy = new AdContainerLoader(loadPluginClass, this.context, XAdSDKProxyVersion.getVersion(), XAdSDKProxyVersion.DEBUG);
            try {
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + containerProxy.getContainerFactory().getRemoteVersion());
            } catch (ContainerException e) {
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.getAbsolutePath() + StringDecoder.decode("") + e.getMessage() + StringDecoder.decode("") + containerProxy.remoteVersion);
                saveLoadedVersion(e.getMessage());
                throw e;
            }
        } else {
            IXAdLogger log = this.logger;
            log.d(StringDecoder.decode(""), StringDecoder.decode("") + containerProxy.remoteVersion);
        }
    }

    private boolean loadContainerSync(DexPluginFile dexPluginFile) throws ContainerException {
        try {
            synchronized (this) {
                loadContainer(dexPluginFile);
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.getPath());
            }
            return true;
        } catch (ContainerException e) {
            throw e;
        }
    }

    private boolean hasCachedFiles() {
        try {
            return FileChecker.exists(getJarPath()) || FileChecker.exists(getTempPath());
        } catch (Exception e) {
            this.logger.d(e);
            return false;
        }
    }

    private void finishLoad(boolean dexLoaded) {
        if (dexLoaded || hasCachedFiles()) {
            String str = StringDecoder.decode("");
            if (dexLoaded) {
                str = StringDecoder.decode("");
            }
            dispatchResult(dexLoaded, str);
        } else {
            this.retryPending = true;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new LoadRequest(this, dexLoaded), this.retryPending ? 0 : 5000);
    }

    final synchronized void releaseLoader() {
        try {
            if (this.adLoader != null) {
                this.adLoader.removeAllListeners();
                this.adLoader.close();
            }
            this.adLoader = null;
        } catch (Exception e) {
        }
    }

    synchronized void dispatchResult(boolean success, String str) {
        CrashReporter.getInstance(this.context).clearListener();
        if (this.listeners != null && this.listeners.size() > 0) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                LoadListener loadListener = (LoadListener) it.next();
                loadListener.onResult(success);
                this.listeners.remove(loadListener);
            }
        }
    }

    public static String getCachePath(Context context) {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = context.getDir(StringDecoder.decode(""), 0).getAbsolutePath() + StringDecoder.decode("");
        }
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        return cacheDir + StringDecoder.decode("");
    }

    protected static String getTempPath() {
        if (TextUtils.isEmpty(cacheDir)) {
            return "";
        }
        return cacheDir + StringDecoder.decode("");
    }

    protected void ensureLoaded() throws ContainerException {
        if (tryLoadLocal()) {
            finishLoad(true);
        } else {
            this.logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            try {
                loadFromAssets();
            } catch (LoadException e) {
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
                throw new ContainerException(StringDecoder.decode("") + e.toString());
            }
        }
    }

    final boolean tryLoadLocal() {
        String tempPath = getTempPath();
        DexPluginFile dexPluginFile = new DexPluginFile(tempPath, this.context);
        if (FileChecker.isValid(dexPluginFile)) {
            try {
                if (isVersionChanged()) {
                    StringDecoder.decode("");
                    throw new ContainerException(StringDecoder.decode(""));
                }
                synchronized (this) {
                    this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.length() + StringDecoder.decode("") + dexPluginFile.getAbsolutePath());
                    loadContainer(dexPluginFile);
                    double preferences = (double) getPreferences().getFloat(StringDecoder.decode(""), -1.0f);
                    this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.getVersion() + StringDecoder.decode("") + preferences);
                    if (dexPluginFile.getVersion() == preferences) {
                        throw new ContainerException(StringDecoder.decode(""));
                    }
                    this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + dexPluginFile.getPath());
                }
                return true;
            } catch (ContainerException e) {
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString() + StringDecoder.decode(""));
                if (dexPluginFile.exists()) {
                    dexPluginFile.delete();
                }
                unloadContainer();
            }
        }
        return false;
    }

    void startLoadThread(PluginInfo pluginInfo) {
        if (pluginInfo.isEnabled()) {
            PluginDownloader instance = PluginDownloader.getInstance(this.context, pluginInfo, cacheDir, this.uiHandler);
            if (!instance.isAlive()) {
                this.logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                instance.start();
                return;
            }
            this.logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            instance.setDownloadUrl(pluginInfo.getUrl());
        }
    }

    final void requestLoad(LoadListener loadListener, Handler handler) throws ContainerException {
        if (!(this.listeners == null || this.listeners.contains(loadListener))) {
            this.listeners.add(loadListener);
        }
        this.callbackHandler = handler;
        if (containerProxy == null) {
            ensureLoaded();
        } else {
            finishLoad(true);
        }
    }

    public void loadAsync(LoadListener loadListener, Handler handler) {
        new Thread(new PrefsSaveTask(this, loadListener, handler)).start();
    }

    public void loadAsyncMain(LoadListener loadListener) {
        loadAsync(loadListener, mainHandler);
    }

    public IXAdContainerFactory getContainerFactory() {
        return getFactory(containerProxy);
    }

    private IXAdContainerFactory getFactory(AdContainerLoader adContainerLoader) {
        if (adContainerLoader == null) {
            return null;
        }
        try {
            return adContainerLoader.getContainerFactory();
        } catch (Exception e) {
            return null;
        }
    }

    protected void unloadContainer() {
        if (containerProxy != null) {
            containerProxy.reset();
            containerProxy = null;
        }
    }

    public interface LoadListener {
        void onResult(boolean success);
    }

    public static final class ContainerException extends Exception {
        public ContainerException(String str) {
            super(str);
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(str);
        }

    }

    public static final class LoadException extends Exception {
        public LoadException(String str) {
            super(str);
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(str);
        }

    }

}
