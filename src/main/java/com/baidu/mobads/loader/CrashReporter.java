package com.baidu.mobads.loader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import app.monitor.StringDecoder;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    interface CrashListener {
        void onCrash(String crashMessage);
    }

    private static JoinPoint.StaticPart clearLogsStaticPart;
    private static JoinPoint.StaticPart saveLogStaticPart;
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static volatile CrashReporter instance;
    public static String lastTag;
    private CrashListener listener;
    private Context appContext;

    public static CrashReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter(context);
                }
            }
        }
        return instance;
    }

    private CrashReporter(Context context) {
        this.appContext = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        new Thread(new CrashLogFlushTask(this)).start();
    }

    public void register() {
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            String source = findModule(e);
            if (source != null) {
                saveLog(source, Log.getStackTraceString(e));
                if (this.listener != null) {
                    this.listener.onCrash(source);
                }
            }
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        } catch (Exception e1) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(e1);
        }
    }

    public void setListener(CrashListener l) {
        this.listener = l;
    }

    public void clearListener() {
        this.listener = null;
    }

    // Returns the tag of the SDK module the crash came from, or null if it is not attributed to one.
    private String findModule(Throwable e) {
        String result = null;
        Throwable str;
        if (e.getCause() != null) {
            str = e.getCause();
        } else {
            str = e;
        }
        StackTraceElement[] stackTraceElements = str.getStackTrace();
        if (stackTraceElements != null && stackTraceElements.length > 0) {
            int i = 0;
            while (i < stackTraceElements.length) {
                String elementStr = stackTraceElements[i].getClassName();
                if (elementStr.startsWith(StringDecoder.decode(""))) {
                    return result;
                }
                if (elementStr.startsWith(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                if (elementStr.startsWith(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                if (elementStr.startsWith(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                if (elementStr.startsWith(StringDecoder.decode(""))) {
                    return StringDecoder.decode("");
                }
                i++;
            }
        }
        return result;
    }

    private SharedPreferences getPrefs() {
        return this.appContext.getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public void saveLog(String type, String msg) {
        try {
            SharedPreferences.Editor edit = getEditor();
            String mark = StringDecoder.decode("") + System.currentTimeMillis() + " ";
            edit.putString(StringDecoder.decode(""), type);
            edit.putString(StringDecoder.decode(""), mark + msg);
            edit.putString(StringDecoder.decode(""), lastTag);
            if (Build.VERSION.SDK_INT >= 9) {
                JoinPoint joinPoint = Factory.makeJP(saveLogStaticPart, this, edit);
                SPApplyPointCut.aspectOf().noWaitAnr(new CrashReporter$AjcClosure1(
                        new Object[]{this, edit, joinPoint}).linkClosureAndJoinPoint(
                                4112));
            } else {
                edit.commit();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static final void applyEdit0(CrashReporter reporter, SharedPreferences.Editor edit, JoinPoint joinPoint) {
        edit.apply();
    }

    String readValue(String key) {
        return getPrefs().getString(key, "");
    }

    final void clearLogs() {
        try {
            SharedPreferences.Editor edit = getEditor();
            edit.clear();
            if (Build.VERSION.SDK_INT >= 9) {
                JoinPoint joinPoint = Factory.makeJP(clearLogsStaticPart, this, edit);
                SPApplyPointCut.aspectOf().noWaitAnr(new CrashReporter$AjcClosure3(
                        new Object[]{this, edit, joinPoint}).linkClosureAndJoinPoint(
                                4112));
            } else {
                edit.commit();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static final void applyEdit2(CrashReporter reporter, SharedPreferences.Editor edit, JoinPoint joinPoint) {
        edit.apply();
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SourceFile", CrashReporter.class);
        saveLogStaticPart = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 162);
        clearLogsStaticPart = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 176);
    }

    static {
        initJoinPoints();
        lastTag = "";
    }
}
