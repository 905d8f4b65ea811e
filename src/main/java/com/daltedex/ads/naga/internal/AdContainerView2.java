package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class AdContainerView2 extends FrameLayout {

    public ActionListener controller;
    public ProgressController progressController;
    public MediaConfig adData;
    public AdInfo webBridge;

    public Context context;

    public VideoView videoView;
    public int progress;

    public AdContainerView2(Context context) {
        super(context);
        this.context = context;
    }

    public AdContainerView2 getSelf() {
        return this;
    }

    public static ProgressController getProgressController(AdContainerView2 thiz) {
        return thiz.progressController;
    }

    public void bindClick(final View clickView) {
        clickView.setOnClickListener(new ActionClickListener(this));
    }

    public void bindProgressButton(ProgressButton view) {
        if (view != null && progressController == null) {
            view.setOnClickListener(new ProgressClickListener(this, view));
            progressController = new ProgressController(context, webBridge, adData);
            progressController.attach(view);
        }
    }

    public void pause() {
        if (controller != null) {
            controller.onShow();
        }
    }

    public void resume() {
        if (controller instanceof VideoActionHandler) {
            ((ActionHandler) controller).container.resumePlayback();
        }
    }

    public void mute() {
        if (controller instanceof VideoActionHandler) {
            ActionHandler c = (ActionHandler) controller;
            if (AdContainerView3.getAdStateListener(c.container) instanceof MutableVideoPlayer) {
                ((MutableVideoPlayer) AdContainerView3.getAdListener(c.container)).setMuted(true);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressController != null) {
            progressController.release();
        }
    }
}
