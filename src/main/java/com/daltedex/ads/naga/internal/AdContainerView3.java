package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.monitor.StringDecoder;

public class AdContainerView3 extends BaseAdContainerView {

    public AdContainerView2 contentView;

    public AdContainerView3(Context context) {
        super(context);
    }

    public static AdStateListener getAdStateListener(AdContainerView3 view) {
        return view.adStateListener;
    }

    public static AdStateListener getStateListener(AdContainerView3 view) {
        return view.adStateListener;
    }

    public static MediaConfig getAdData(AdContainerView3 view) {
        return view.adData;
    }

    @Override
    public void release() {
        super.release();
        if(contentView != null && contentView.videoView != null){
            contentView.videoView.stop();
        }
    }

    @Override
    public void setData(MediaConfig data) throws AdException {
        this.adData = data;
        MaterialFile materialFile = this.adData.creative.materialFile;
        if (materialFile == null || !UrlUtils.isHttpUrl(materialFile.url)) {
            throw new AdException(AdErrorCode.INVALID_MATERIAL);
        }
        int mute = this.adData.settings.getInt(StringDecoder.decode(""));
        try {
            this.adSession.setProperty(StringDecoder.decode(""), String.valueOf(SystemClock.elapsedRealtime()));
            if (this.adData.template.type <= 0) {
                AdVideoView vv = new AdVideoView(this.context);
                vv.setAdStateListener(this.adStateListener);
                vv.setAdSession(this.adSession);
                vv.setData(this.adData);
                this.addView(vv);
                this.enabled = false;
            } else {
                if (this.adData.template.type == 10) {
                    this.contentView = new Template10AdView(this.context);
                } else if (this.adData.template.type == 20) {
                    this.contentView = new Template20AdView(this.context);
                } else {
                    this.contentView = new AdContainerView2(this.context);
                }
                this.contentView.progress = mute;
                this.contentView.controller = new AdViewController(this);
                this.contentView.webBridge = this.adSession;
                this.contentView.adData = this.adData;
                this.contentView.getSelf();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                this.addView(this.contentView);
            }
        } catch (Exception e) {
            throw new AdException(AdErrorCode.RENDER_FAILED);
        }
    }
}
