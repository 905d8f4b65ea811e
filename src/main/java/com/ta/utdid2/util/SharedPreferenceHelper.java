/*
 * Runs SharedPreferences.Editor.apply through the AspectJ around-advice SPApplyPointCut.noWaitAnr
 * instead of calling it directly. A static join-point description is built once at class load.
 * applyEditor wraps the editor and a join point in a closure whose run method ends in
 * applyEditorBody, so the advice decides when or whether apply actually runs.
 */
package com.ta.utdid2.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;


public class SharedPreferenceHelper {
    private static JoinPoint.StaticPart applyStaticPart = null;

    static {
        // Must finish before any applyEditor call, because makeJP reads applyStaticPart.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("SharedPreferenceHelper.java", SharedPreferenceHelper.class);
        applyStaticPart = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 17);
    }

    // Editor.apply() is routed through SPApplyPointCut instead of being called directly.
    public static void applyEditor(final SharedPreferences.Editor editor) {
        try {
            // A null editor is ignored without any call.
            if (editor != null) {
                JoinPoint makeJoinPoint = Factory.makeJP(applyStaticPart, (Object) null, editor);
                SPApplyPointCut aspectOf = SPApplyPointCut.aspectOf();
                aspectOf.noWaitAnr(new AroundClosure(new Object[]{editor, makeJoinPoint}) {
                    @Override
                    public Object run(Object[] objArr) {

                        // state is the array passed to the closure constructor: the editor at
                        // index 0 and the join point at index 1.
                        Object[] objArr2 = this.state;
                        SharedPreferenceHelper.applyEditorBody((SharedPreferences.Editor) objArr2[0], (JoinPoint) objArr2[1]);
                        return null;
                    }
                }.linkClosureAndJoinPoint(16));
            }
        } catch (Throwable th) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged through
            // rethrowUnchecked's unchecked cast, so no throws clause is needed.
            throw rethrowUnchecked(th);
        }
    }

    static final void applyEditorBody(SharedPreferences.Editor editor, JoinPoint callback2) {
        editor.apply();
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thr) throws T {
        throw (T) thr;
    }
}
