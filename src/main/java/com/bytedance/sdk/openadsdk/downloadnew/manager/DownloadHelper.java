package com.bytedance.sdk.openadsdk.downloadnew.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.permission.PermissionChecker;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.ContextAwareChecker;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.DialogHelper;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.DownloadSettings;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.EventReporter;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.HttpFetcher;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.HttpRequestSender;
import com.bytedance.sdk.openadsdk.downloadnew.track.handler.PermissionRequester;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.ResumeWindow;

import app.monitor.AppInfo;
import app.monitor.ConfigBuilder;
import app.monitor.DownloadDao2;
import app.monitor.DownloadSdkManager;
import app.monitor.EventSink2;
import app.monitor.SdkInitializer;
import app.monitor.StringDecoder;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 下载管理辅助类
 * 负责封装和管理 DownloadSdkManager 的交互，提供下载、权限、配置等相关操作
 *
 * 主要功能：
 * 1. 初始化下载SDK并配置相关参数
 * 2. 管理下载相关监听器
 * 3. 处理下载事件分发
 * 4. 提供下载目录管理
 * 5. 处理下载权限相关逻辑
 *
 */
public final class DownloadHelper {
    /**
     * 实例初始化状态标记
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 应用上下文
     */
    private static Context appContext;

    /**
     * 下载状态监听器映射表
     */
    private static Map<Integer, DownloadStateListener.DownloadRequestListener> listeners;

    /**
     * 缺少权限时是否使用缓存目录
     */
    private static boolean enabled = true;

    /**
     * 下载目录路径
     */
    public static volatile String downloadPath;

    /**
     * 静态初始化块，初始化默认下载目录
     */
    static {
        try {
            downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        } catch (Throwable e) {
        }
    }

    /**
     * 获取上下文
     *
     * @return 返回应用上下文，如果未初始化则返回SDK上下文
     */
    private static Context getContext() {
        return appContext == null ? SdkContext.getContext() : appContext;
    }

    /**
     * 初始化下载管理器
     *
     * @param ctx 应用上下文，如果为null则使用SDK上下文
     */
    public static void init(Context ctx) {
        ctx = ctx == null ? SdkContext.getContext() : ctx;
        if (ctx == null) {
            return;
        }

        appContext = ctx.getApplicationContext();

        ensureDownloadDir();

        if (!initialized.get()) {
            synchronized (DownloadHelper.class) {
                if (!initialized.get()) {
                    boolean success = initDownloader(appContext);
                    initialized.set(success);
                }
            }
        }
    }

    /**
     * 确保下载目录存在且可用
     *
     * 优先级顺序：
     * 1. 开关开启且缺少权限时，使用缓存目录下的 Downloads 目录
     * 2. 应用外部文件目录
     * 3. 应用内部存储目录（兜底方案）
     */
    public static void ensureDownloadDir() {
        try {
            String dir = null;

            // 缺少权限时使用缓存目录下的 Downloads 目录
            if (enabled && !hasPermission()) {
                File dirFile = new File(getContext().getCacheDir(), Environment.DIRECTORY_DOWNLOADS);
                dirFile.mkdirs();
                dir = dirFile.getPath();
                if (!TextUtils.isEmpty(dir)) {
                    try {
                        Runtime.getRuntime().exec(StringDecoder.decode("") + dir);
                    } catch (Throwable e1) {
                        Logger.debug(StringDecoder.decode(""),
                                StringDecoder.decode(""), e1);
                    }

                }
            }

            // 尝试使用应用外部文件目录
            if (TextUtils.isEmpty(dir)) {
                String state = Environment.getExternalStorageState();
                if (StringDecoder.decode("").equals(state)) {
                    File dirFile = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    if (dirFile != null) {
                        dir = dirFile.getPath();
                    }
                }

                // 兜底方案：使用应用内部存储
                if (TextUtils.isEmpty(dir)) {
                    File filesDir = getContext().getFilesDir();
                    File apk = new File(filesDir, Environment.DIRECTORY_DOWNLOADS);
                    apk.mkdirs();
                    dir = apk.getPath();
                }
            }

            // 更新下载路径并触发相关回调
            if (!TextUtils.isEmpty(dir)) {
                downloadPath = dir;
                ResumeWindow.update();
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + downloadPath);
        } catch (Throwable ex) {
        }
    }

    /**
     * 检查权限
     * 在 API 23 及以上版本检查，更低版本视为已授权
     *
     * @return 如果有权限返回true，否则false
     */
    public static boolean hasPermission() {
        boolean hasP = true;
        if (Build.VERSION.SDK_INT >= 23) {
            hasP = PermissionChecker.getInstance()
                    .hasPermission(getContext(), StringDecoder.decode(""));
        }
        return hasP;
    }

    /**
     * 刷新下载管理器的配置参数
     * 包括更新下载目录设置等
     */
    public static void refreshSettings() {
        AdConfig sdkSettings = SdkContext.getSettings();
        if (sdkSettings != null) {
            boolean newEnable = sdkSettings.isDownloadDirEnabled();
            if (enabled != newEnable) {
                enabled = newEnable;
                ensureDownloadDir();
            }
        }
        try {
            DownloadSdkManager dm = DownloadHelper.getDownloader();
            ConfigBuilder builder = dm.getConfigBuilder();
            if (builder == null) {
                return;
            }
            builder.setDownloadSettings(new DownloadSettings(SdkContext.getContext()));
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""), e);
        }
    }
    /**
     * 获取DownloadSdkManager实例
     * 未初始化时先执行初始化
     *
     * @return DownloadSdkManager 实例
     */
    public static DownloadSdkManager getDownloader() {
        if (!initialized.get()) {
            initDownloader(SdkContext.getContext());
        }
        return DownloadSdkManager.getInstance(getContext());
    }

    /**
     * 清理下载缓存
     * 包括清理下载任务记录和删除下载目录下的文件
     */
    public static void clearCache() {
        getDownloader().clearAll();

        if (!TextUtils.isEmpty(downloadPath)) {
            FileUtils.delete(new File(downloadPath));
        }
    }

    /**
     * 移除指定类型的下载监听器
     *
     * @param type 监听器类型
     */
    public static void removeListener(int type) {
        if (listeners != null) {
            listeners.remove(type);
        }
    }

    /**
     * 添加下载请求监听器
     *
     * @param key      监听器类型
     * @param listener 监听器实例
     */
    public static void addListener(int key, DownloadStateListener.DownloadRequestListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = Collections.synchronizedMap(new WeakHashMap<Integer, DownloadStateListener.DownloadRequestListener>());
            }
            listeners.put(key, listener);
        }
    }

    /**
     * 获取下载监听器集合
     *
     * @return 返回所有已注册的下载监听器
     */
    private static Map<Integer, DownloadStateListener.DownloadRequestListener> getListeners() {
        return listeners;
    }

    /**
     * 分发下载事件到所有已注册的监听器
     *
     * @param scene  事件场景
     * @param value  事件值
     * @param model  下载模型
     * @param target 目标对象
     * @return 只要有监听器返回false则返回true
     */
    public static boolean dispatchEvent(String scene, String value, AdInfo model, Object target) {
        boolean success = false;

        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(value) || model == null) {
            return success;
        }

        Map<Integer, DownloadStateListener.DownloadRequestListener> listeners = DownloadHelper.getListeners();
        if (listeners == null) {
            return success;
        }

        for (Map.Entry<Integer, DownloadStateListener.DownloadRequestListener> listener : listeners.entrySet()) {
            int type = listener.getKey();
            DownloadStateListener.DownloadRequestListener tmp = listener.getValue();
            if (tmp != null) {
                boolean result = tmp.onRequest(type, model, scene, value, target);
                success = success || !result;
            }
        }
        return success;
    }

    /**
     * 检查是否存在与指定标识匹配的下载任务
     *
     * @param ctx  上下文
     * @param tag  任务标识
     * @return 如果存在下载任务返回true
     */
    public static boolean hasTask(Context ctx, String tag) {
        if (ctx == null || TextUtils.isEmpty(tag)) {
            return false;
        }

        List<com.ss.android.socialbase.downloader.f.c> currentSdkDownloadTasks = SdkInitializer.getInstance().getTasks(ctx);
        if (currentSdkDownloadTasks.isEmpty()) {
            return false;
        }

        for (com.ss.android.socialbase.downloader.f.c task : currentSdkDownloadTasks) {
            if (task == null) {
                continue;
            }

            if (tag.equals(task.ccn())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 私有构造函数，防止实例化
     */
    private DownloadHelper() {
    }

    /**
     * 初始化下载管理器
     * 配置下载相关的各种处理器和参数
     *
     * @param ctx 应用上下文
     */
    private static boolean initDownloader(Context ctx) {
        if (ctx == null) {
            return false;
        }
        ctx = ctx.getApplicationContext();

        //包名
        String name = ctx.getPackageName();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }

        configureParams();

        ConfigBuilder config = DownloadSdkManager.getInstance(ctx).getConfigBuilder();
        if (config == null) {
            return false;
        }

        EventSink2 kv = new EventSink2.Builder().setId(StringDecoder.decode(""))
                .setName(StringDecoder.decode(""))
                .setVersion(StringDecoder.decode(""))
                .setVersionCode(String.valueOf(2801))
                .build();

        config.setPermissionRequester(new PermissionRequester(ctx))
                .setEventReporter(new EventReporter(ctx))
                .setDialogHelper(new DialogHelper(ctx))
                .setHttpRequestSender(new HttpRequestSender(ctx))
                .setDownloadSettings(new DownloadSettings(ctx))
                .setContextAwareChecker(new ContextAwareChecker(ctx))
                .setEventSink(kv)
                .setIdentifier(name + StringDecoder.decode(""));

        SdkInitializer.getInstance().setEnabled(true);
        registerHandlers(ctx);
        DownloadSdkManager.getInstance(ctx).getSettings().setMode(1);
        return true;
    }

    /**
     * 配置下载器参数
     */
    private static void configureParams() {
        int retry = 0;
        int min = 5;
        int configuredRetry = 2;
        boolean state = false;
        try {
            final AdConfig model = SdkContext.getSettings();
            if (model != null) {
                state = model.isRetryEnabled();
                try {
                    min = model.getTimeoutMinutes();
                    configuredRetry = model.getRetryCount();
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
        if (state) {
            retry = configuredRetry;
        }
        int time = min * 60000;

        SdkInitializer.getInstance().setRetryCount(retry);
        SdkInitializer.getInstance().setBackupRetryCount(retry);
        long timeout = time;
        SdkInitializer.getInstance().setTimeout(timeout);
        SdkInitializer.getInstance().setIoTimeout(timeout);
        Logger.debug(StringDecoder.decode(""),
                StringDecoder.decode("") + retry
                        + StringDecoder.decode("") + time);
    }

    /**
     * 注册下载相关的处理器
     *
     * @param ctx 应用上下文
     */
    private static void registerHandlers(Context ctx) {
        AppInfo info = new AppInfo(ctx);
        info.setFetcher(new HttpFetcher(ctx));
        DownloadDao2.init(info);
    }
}
