package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.core.view.video.VideoView;

import app.monitor.StringDecoder;

public class VideoAdView2 extends MediaAdView {
    public VideoView videoView;

    public VideoAdView2(Context context) {
        super(context);
    }

    public static MediaConfig getData(VideoAdView2 view) {
        return view.data;
    }

    public static VideoView getVideoView(VideoAdView2 view) {
        return view.videoView;
    }

    @Override
    public void release() {
        super.release();
        if (this.videoView != null) {
            this.videoView.stop();
        }
    }

    @Override
    public void setData(MediaConfig data) throws AdException {
        super.setData(data);

        if (this.data.loader.videoInfo != null && UrlUtils.isHttpUrl(this.data.loader.videoInfo.url)) {
            try {
                this.adInfo.putExtra(StringDecoder.decode(""), String.valueOf(SystemClock.elapsedRealtime()));
                this.videoView = new VideoView(this.context)
                        .addVideoListener(new VideoStateListener(this))
                        .setVideoInfo(this.data.loader.videoInfo)
                        .setAdInfo(this.adInfo)
                        .setAutoPlay(this.data.settings.autoPlay)
                        .resolveVideoUrl();
                FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                videoParams.gravity = Gravity.CENTER;
                addView(videoView, videoParams);
                setBackgroundColor(Color.BLACK);

                initViews();
                addControls();
            } catch (final Exception e) {
                throw new AdException(AdErrorCode.VIDEO_RENDER_FAILED);
            }
        } else {
            throw new AdException(AdErrorCode.VIDEO_URL_INVALID);
        }
    }

    public final void addControls() {
        final ImageView playButton = new ImageView(context);
        final ImageView pauseButton = new ImageView(context);
        playButton.setImageBitmap(StarBitmaps.PLAY.getBitmap());
        pauseButton.setImageBitmap(StarBitmaps.PAUSE.getBitmap());
        int size = NagaUtils.dpToPxRounded(24.0f, context);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(size, size);
        buttonParams.gravity = Gravity.TOP | Gravity.START;
        buttonParams.setMargins(NagaUtils.dpToPxRounded(15.0f, context), NagaUtils.dpToPxRounded(24.0f, context), 0, 0);
        addView(pauseButton, buttonParams);
        addView(playButton, buttonParams);
        playButton.setOnClickListener(new PlayClickListener(this, playButton, pauseButton));
        pauseButton.setOnClickListener(new PauseClickListener(this, playButton, pauseButton));
        if (videoView.getAutoPlay() == 1) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        }
        videoView.addVideoListener(new VideoCompleteListener(this));
    }
}
