package com.baidu.mobads.loader;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.content.SharedPreferences;


public class PrefsSaveTask$AjcClosure3 extends AroundClosure {
    public PrefsSaveTask$AjcClosure3(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objs) {
        PrefsSaveTask.applyEdit2((PrefsSaveTask) this.state[0], (SharedPreferences.Editor) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
