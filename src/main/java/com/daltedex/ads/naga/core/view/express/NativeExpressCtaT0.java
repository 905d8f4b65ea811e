/*
 * Drives a download call-to-action by turning each progress or lifecycle callback inherited from
 * BaseAdView into a fill level and a label. Active progress is converted to a percentage by
 * NagaUtils.percentLong from the current and total counts. It is animated and shown as that number
 * plus a decoded suffix. Paused progress keeps the same percentage but jumps to it without
 * animation and shows a continue-download string. Failed, finished and installed states pin the
 * bar at 100, and the missing state resets it to 0.
 */
package com.daltedex.ads.naga.core.view.express;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.internal.BaseAdView;
import com.daltedex.ads.naga.internal.NagaUtils;

import app.monitor.StringDecoder;

public class NativeExpressCtaT0 extends BaseAdView {

    public NativeExpressCtaT0(Context context) {
        super(context);
    }

    public NativeExpressCtaT0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeExpressCtaT0(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onActive(long current, long total) {
        int percent = NagaUtils.percentLong(current, total);
        setProgressWitnAnim(percent);
        setText(percent + StringDecoder.decode("Eg=="));
    }

    @Override
    public void onPaused(long current, long total) {
        setProgress(NagaUtils.percentLong(current, total));
        setText(getContext().getResources().getString(R.string.__naga__creative_continue_download));
    }

    @Override
    public void onFailed(long current, long total) {
        // A failure fills the bar rather than clearing it and hands the label to restoreText
        // instead of setting a failure string.
        setProgress(100);
        restoreText();
    }

    @Override
    public void onInstalled() {
        setProgress(100);
        setText(getContext().getResources().getString(R.string.__naga__creative_open_app));
    }

    @Override
    public void onFinished() {
        setProgress(100);
        setText(getContext().getResources().getString(R.string.__naga__creative_install_app));
    }

    @Override
    public void onMissing() {
        setProgress(0);
        setText(StringDecoder.decode("BxU="));
    }
}
