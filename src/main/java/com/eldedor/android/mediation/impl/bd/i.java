/*
 * Click listener for a NativeMaterial whose onClick runs through ClickAspect's around advice; the
 * closure built there calls onClick_aroundBody0, which passes the click on the stored view to the
 * SDK, calls the material's onClick and reports the click through BDPlatform's shared uniform.
 */
package com.eldedor.android.mediation.impl.bd;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import app.monitor.ClickAspect;

class i implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final NativeMaterial material;
    final View view;

    static {
        // The static join-point descriptor must exist before any onClick builds a join point from
        // it.
        ajc$preClinit();
    }

    i(NativeMaterial material, View view) {
        this.material = material;
        this.view = view;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Pd", i.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.eldedor.android.mediation.impl.bd.i", "android.view.View", "arg0", "",
                "void"), 0);
    }

    static final void onClick_aroundBody0(i listener, View v, JoinPoint joinPoint) {
        // A material without a response ignores the click entirely, tracking included.
        if(listener.material.nativeResponse != null){
            listener.material.nativeResponse.handleClick(listener.view);
            listener.material.onClick();
            BDPlatform.platformUniform.trackAdClick(listener.material);
        }
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the aspect's around advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.onViewClick(new i$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }
}
