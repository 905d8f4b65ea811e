package com.daltedex.ads.naga.internal;

import android.view.MotionEvent;
import android.view.View;

public class TouchTracker2 implements View.OnTouchListener {

    public final TouchTarget owner;
    public final View view;

    public TouchTracker2(TouchTarget target, View view) {
        this.owner = target;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.touchPoint = ViewUtils.getTouchPoint(view, event);
        return false;
    }
}
