package com.baidu.mobads.loader;

import android.content.SharedPreferences;

import app.monitor.aop.runtime.JoinPoint;
import app.monitor.aop.runtime.ClosureBase;

public class PrefsSaveTask$AjcClosure3 extends ClosureBase {
    public PrefsSaveTask$AjcClosure3(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        PrefsSaveTask.applyEdit2((PrefsSaveTask) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
