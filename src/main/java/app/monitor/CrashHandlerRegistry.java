package app.monitor;

import android.os.SystemClock;

import com.bytedance.tea.crash.c;

import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class CrashHandlerRegistry implements Thread.UncaughtExceptionHandler {
    private static CrashHandlerRegistry instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private HashSet<Thread.UncaughtExceptionHandler> otherHandlers = new HashSet<Thread.UncaughtExceptionHandler>();
    private CrashCallback callback;
    /**
     * 上次崩溃时间，防止一次错误上报多次
     */
    private long lastCrashTime = -1;

    private CrashHandlerRegistry() {
        installHandler();//安装崩溃处理器
        startWatchdog();//启动监控线程
    }

    private void startWatchdog() {
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Random random = new Random();
                        while (true) {
                            Thread.sleep(Math.abs(random.nextLong()) % 5000);
                            installHandler();//随机间隔(最长5秒)重新设置默认处理器，让自己优先处理
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }.start();
        } catch (Throwable ignored) {
        }
    }

    public static CrashHandlerRegistry getInstance() {
        if (instance == null) {
            instance = new CrashHandlerRegistry();
        }
        return instance;
    }

    public void setCallback(CrashCallback callback) {
        this.callback = callback;
    }

    private void installHandler() {
        Thread.UncaughtExceptionHandler currentDefault = Thread.getDefaultUncaughtExceptionHandler();
        if (currentDefault != this) {
            Thread.setDefaultUncaughtExceptionHandler(this);
            if (defaultHandler == null) {
                defaultHandler = currentDefault;
            } else {
                otherHandlers.add(currentDefault);
            }
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        //防止一次循环上报多次重复信息
        if (SystemClock.uptimeMillis() - lastCrashTime < 20 * 1000) {
            return;
        }
        long crashTime = System.currentTimeMillis();
        try {
            lastCrashTime = SystemClock.uptimeMillis();
            boolean isReport = shouldReport(thread, throwable);
            if (!isReport) {
                return;
            }
            //通知崩溃收集器
            c config = c.b;
            notifyCollectors(thread, throwable);
            //上报崩溃信息
            if (isReport && callback != null && callback.shouldHandle(throwable)) {
                callback.onCrash(crashTime, thread, throwable);
                Logger2.info(StringDecoder.decode("") + throwable.toString());
            }
        } catch (Throwable ignored1) {
            Logger2.error(ignored1);
        } finally {
            passToDefaultHandler(thread, throwable);
        }
    }

    private boolean shouldReport(Thread thread, Throwable throwable) {
        final CrashListener crashListener = AppContext.getStore().getCrashListener();
        if (crashListener != null) {
            try {
                return crashListener.onUncaught(throwable, thread);
            } catch (Throwable ex) {
                // 防止由于使用者的代码出现bug导致崩溃上报失败
            }
        }
        return true;
    }

    private void notifyCollectors(Thread thread, Throwable ex) {
        final List<CrashCollector> collectors = AppContext.getStore().getCrashCollectors();
        c config = c.b;
        for (CrashCollector collector : collectors) {
            try {
                collector.collect(config, StackTraces.toDebugString(ex), thread);
            } catch (Throwable e) {
                Logger2.warn(e);
            }
        }
    }

    private void passToDefaultHandler(Thread thread, Throwable throwable) {
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
