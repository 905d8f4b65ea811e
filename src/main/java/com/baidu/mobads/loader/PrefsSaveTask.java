package com.baidu.mobads.loader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.daltedex.business.utils.SPApplyPointCut;

import app.monitor.StringDecoder;

class PrefsSaveTask implements Runnable {
    private static JoinPoint.StaticPart applyOnSuccess;
    private static JoinPoint.StaticPart applyAfterFailure;
    private static JoinPoint.StaticPart applyOnRethrow;
    final Handler handler;
    final AdContainerLoader2.LoadListener callback;
    final AdContainerLoader2 owner;

    PrefsSaveTask(AdContainerLoader2 owner, AdContainerLoader2.LoadListener callback, Handler handler) {
        this.owner = owner;
        this.callback = callback;
        this.handler = handler;
    }

    // The current version is saved on every exit path, including when the failure report itself throws.
    @Override
    public void run() {
        try {
            synchronized (AdContainerLoader2.class) {
                owner.requestLoad(callback, handler);
            }
        } catch (Throwable e) {
            try {
                owner.logger.d(StringDecoder.decode(""),
                        StringDecoder.decode("") + e.toString());
                owner.sendLoadResult(false);
            } catch (Throwable reportError) {
                try {
                    SharedPreferences.Editor prefsEditor = owner.getPreferences().edit();
                    prefsEditor.putString(StringDecoder.decode(""), owner.getVersion());
                    if (Build.VERSION.SDK_INT >= 9) {
                        JoinPoint joinPoint = Factory.makeJP(applyOnRethrow, this, prefsEditor);
                        SPApplyPointCut.aspectOf().noWaitAnr(new PrefsSaveTask$AjcClosure5(
                                new Object[]{this, prefsEditor, joinPoint}).linkClosureAndJoinPoint(
                                        4112));
                    } else {
                        prefsEditor.commit();
                    }
                } catch (Throwable saveError) {
                    owner.logger.d(StringDecoder.decode(""), saveError);
                }
                throw reportError;
            }
            try {
                SharedPreferences.Editor prefsEditor = owner.getPreferences().edit();
                prefsEditor.putString(StringDecoder.decode(""), owner.getVersion());
                if (Build.VERSION.SDK_INT >= 9) {
                    JoinPoint joinPoint = Factory.makeJP(applyAfterFailure, this, prefsEditor);
                    SPApplyPointCut.aspectOf().noWaitAnr(new PrefsSaveTask$AjcClosure3(
                            new Object[]{this, prefsEditor, joinPoint}).linkClosureAndJoinPoint(
                                    4112));
                } else {
                    prefsEditor.commit();
                }
            } catch (Throwable saveError) {
                owner.logger.d(StringDecoder.decode(""), saveError);
            }
            return;
        }
        try {
            SharedPreferences.Editor prefsEditor = owner.getPreferences().edit();
            prefsEditor.putString(StringDecoder.decode(""), owner.getVersion());
            if (Build.VERSION.SDK_INT >= 9) {
                JoinPoint joinPoint = Factory.makeJP(applyOnSuccess, this, prefsEditor);
                SPApplyPointCut.aspectOf().noWaitAnr(new PrefsSaveTask$AjcClosure1(
                        new Object[]{this, prefsEditor, joinPoint}).linkClosureAndJoinPoint(
                                4112));
            } else {
                prefsEditor.commit();
            }
        } catch (Throwable saveError) {
            owner.logger.d(StringDecoder.decode(""), saveError);
        }
    }

    static final void applyEdit0(PrefsSaveTask task, SharedPreferences.Editor prefsEditor, JoinPoint joinPoint) {
        prefsEditor.apply();
    }

    static final void applyEdit2(PrefsSaveTask task, SharedPreferences.Editor prefsEditor, JoinPoint joinPoint) {
        prefsEditor.apply();
    }

    static final void applyEdit4(PrefsSaveTask task, SharedPreferences.Editor prefsEditor, JoinPoint joinPoint) {
        prefsEditor.apply();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SourceFile", PrefsSaveTask.class);
        applyOnSuccess = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
        applyAfterFailure = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
        applyOnRethrow = joinPointFactory.makeSJP("method-call",
                joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 758);
    }

    static {
        initJoinPoints();
    }
}
