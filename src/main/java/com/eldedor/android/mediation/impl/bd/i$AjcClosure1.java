package com.eldedor.android.mediation.impl.bd;

import android.view.View;

import app.monitor.BaseTask;
import app.monitor.Callback2;

/**
 * Closure the aspect invokes to run the click body.
 */
public class i$AjcClosure1 extends BaseTask {
    public i$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] allState) {
        Object[] state = this.state;
        // Indexes 0 to 2 match the array built in i.onClick.
        i.onClick_aroundBody0((i) state[0], (View) state[1], (Callback2) state[2]);
        return null;
    }
}
