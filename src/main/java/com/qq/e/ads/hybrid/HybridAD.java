package com.qq.e.ads.hybrid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.SdkCommUtil;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.monitor.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HybridAD implements HADI {

    HybridADListener listener;
    volatile boolean ready;
    HADI delegate;
    CountDownLatch initLatch = new CountDownLatch(1);
    private volatile boolean argsValid;
    private volatile boolean sdkInitialized;

    /**
     * 构造方法
     * 
     * @param context 应用上下文，不可传入null
     * @param appId 应用的appId，不可为null或者空串("")
     * @param setting HybridADSetting
     * @param listener HybridADListener 回调接口，不可为null
     */
    public HybridAD(final Context context, String appId, final HybridADSetting setting, HybridADListener listener) {
        if (context == null || TextUtils.isEmpty(appId) || listener == null) {
            GDTLogger.e(String.format(
                    StringDecoder.decode(""),
                    context, appId, listener));
            return;
        }
        this.listener = listener;
        this.argsValid = true;
        if (!SdkCommUtil.checkComponents(context)) {
            GDTLogger.e(StringDecoder.decode(""));
            return;
        }
        this.sdkInitialized = true;
        // 初始化
        GDTADManager.INIT_EXECUTOR.execute(new Runnable() {
            public void run() {
                if (GDTADManager.getInstance().initWith(context, appId)) {
                    try {
                        final POFactory poFactory = GDTADManager.getInstance().getPM().getPOFactory();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                if (poFactory != null) {
                                    delegate = poFactory.getHybridAD(setting, listener);
                                    ready = true;
                                } else {
                                    /** 插件返回null,认为是加载插件失败 */
                                    GDTLogger.e(StringDecoder.decode(""));
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        public void run() {
                                            if (listener != null) {
                                                listener.onError(SdkCommUtil.errorForCode(2001));
                                            }
                                        }
                                    });
                                }
                                initLatch.countDown(); // 唤醒等待初始化结果的请求
                            }
                        });
                        return;
                    } catch (Throwable e) {
                        // 获取插件失败时回滚插件
                        GDTLogger.e(StringDecoder.decode(
                                ""), e);
                        PM pm = GDTADManager.getInstance().getPM();
                        if (pm != null) {
                            pm.autoRollbackPlugin(e.toString());
                        }
                    }
                } else {
                    GDTLogger.e(StringDecoder.decode(""));
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onError(SdkCommUtil.errorForCode(2001));
                        }
                    }
                });
                initLatch.countDown();
            }
        });
    }

    @Override
    public void loadUrl(final String url) {

        if (!this.argsValid || !this.sdkInitialized) {
            GDTLogger.e(StringDecoder.decode(
                    ""));
            GDTLogger.e(StringDecoder.decode(""));
            return;
        }

        if (ready) {
            delegate.loadUrl(url);
        } else {
            new Thread(new Runnable() { // 将等待操作移到子线程中执行
                @Override
                public void run() {
                    try {
                        initLatch.await(30, TimeUnit.SECONDS);
                        if (ready) {
                            delegate.loadUrl(url);
                        } else {
                            GDTLogger.e(StringDecoder.decode(""));
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(SdkCommUtil.errorForCode(2001));
                                    }
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        GDTLogger.e(StringDecoder.decode(""));
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                if (listener != null) {
                                    listener.onError(SdkCommUtil.errorForCode(2001));
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

}
