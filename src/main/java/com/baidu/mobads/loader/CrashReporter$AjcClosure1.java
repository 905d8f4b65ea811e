package com.baidu.mobads.loader;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;


public class CrashReporter$AjcClosure1 extends AroundClosure {
    public CrashReporter$AjcClosure1(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        CrashReporter.applyEdit0((CrashReporter) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
