package com.bytedance.sdk.openadsdk.core.click;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns the touches on an ad's view into one click: the touch down and up times and places are kept, and the
 * view's click is handed on with them.
 */
public abstract class NativeAdBase implements View.OnTouchListener, View.OnClickListener {
    protected long downTime;
    protected long upTime;
    protected int retryCount;
    protected int priority;
    protected int clickSource;
    private int downX;
    private int downY;
    private int downRawX;
    private int downRawY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            downX = (int) event.getX();
            downY = (int) event.getY();
            downRawX = (int) event.getRawX();
            downRawY = (int) event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            upTime = System.currentTimeMillis();
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        onClick(view, downX, downY, downRawX, downRawY);
    }

    /** A click at the place in the view (x, y) and on the screen (raw). */
    public abstract void onClick(View view, int x, int y, int rawX, int rawY);
}
