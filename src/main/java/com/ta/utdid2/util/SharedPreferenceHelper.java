package com.ta.utdid2.util;

import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;

import app.monitor.BaseTask;
import app.monitor.Callback2;
import app.monitor.JoinPointFactory;

public class SharedPreferenceHelper {
    private static Callback2.StaticPart applyStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("SharedPreferenceHelper.java", SharedPreferenceHelper.class);
        applyStaticPart = joinPointFactory.createStaticPart("method-call", joinPointFactory.createMethodSignature("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 17);
    }

    // Editor.apply() is routed through SPApplyPointCut instead of being called directly.
    public static void applyEditor(final SharedPreferences.Editor editor) {
        try {
            if (editor != null) {
                Callback2 makeJoinPoint = JoinPointFactory.makeJoinPoint(applyStaticPart, (Object) null, editor);
                SPApplyPointCut aspectOf = SPApplyPointCut.aspectOf();
                aspectOf.noWaitAnr(new BaseTask(new Object[]{editor, makeJoinPoint}) {
                    @Override
                    public Object run(Object[] objArr) {

                        Object[] objArr2 = this.state;
                        SharedPreferenceHelper.applyEditorBody((SharedPreferences.Editor) objArr2[0], (Callback2) objArr2[1]);
                        return null;
                    }
                }.linkClosureAndJoinPoint(16));
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    static final void applyEditorBody(SharedPreferences.Editor editor, Callback2 callback2) {
        editor.apply();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }
}
