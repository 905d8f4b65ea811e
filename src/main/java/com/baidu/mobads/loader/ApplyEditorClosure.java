package com.baidu.mobads.loader;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;


public class ApplyEditorClosure extends AroundClosure {
    public ApplyEditorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AdContainerLoader2.applyEditor((AdContainerLoader2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
