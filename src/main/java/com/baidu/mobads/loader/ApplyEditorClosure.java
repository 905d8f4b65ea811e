package com.baidu.mobads.loader;

import android.content.SharedPreferences;

import app.monitor.aspect.runtime.ClosureBase;
import app.monitor.aspect.runtime.JoinPoint;

public class ApplyEditorClosure extends ClosureBase {
    public ApplyEditorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AdContainerLoader2.applyEditor((AdContainerLoader2) state[0], (SharedPreferences.Editor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
