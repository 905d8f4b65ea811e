/*
 * AspectJ around-closure that unpacks the listener, view and join point from its state array and
 * runs the real click body in i.
 */
package com.eldedor.android.mediation.impl.bd;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

import android.view.View;


public class i$AjcClosure1 extends AroundClosure {
    public i$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] allState) {
        Object[] state = this.state;
        i.onClick_aroundBody0((i) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
