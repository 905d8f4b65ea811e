/*
 * Shows a reward video ad inflated from a layout, with a preview image loaded in the background.
 * setData checks the video URL, inflates the view and wires the player to a RewardPlayerCallback.
 * It then starts the preview load and binds the views. onBitmapLoaded shows the loaded bitmap in
 * the placeholder. Only one preview task is kept in loadTask, and starting another or destroying
 * the view cancels one that has not finished.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.video.VideoView;

import app.monitor.StringDecoder;

/**
 * The reward style ad view.
 */
public class RewardVideoAdView extends RewardAdView implements PreviewLoadTask.PreviewCallback {

    public PreviewLoadTask loadTask;
    
    public RewardVideoAdView(Context context) {
        super(context);
    }

    /**
     * Pins the video view to the top center for a portrait video whose width-to-height ratio is at
     * least the screen's; e.g. 720x1280 (0.5625) on a 1080x2340 screen (0.46) is pinned, while
     * 480x1280 (0.375) is not, and a zero height gives ratio 0, which never matches.
     */
    public static void adjustVideoLayout(RewardVideoAdView video) {
        final int videoWidth = ((DefaultVideoPlayer) video.videoView.getPlayer()).mediaPlayer.getVideoWidth();
        final int videoHeight = ((DefaultVideoPlayer) video.videoView.getPlayer()).mediaPlayer.getVideoHeight();
        float aspectRatio = videoHeight == 0 ? 0f : (float) videoWidth / (float) videoHeight;
        float screenRatio = (float) NagaUtils.getScreenWidth(video.context) / NagaUtils.getScreenHeight(video.context);
        if (videoWidth < videoHeight && aspectRatio >= screenRatio) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) video.videoView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            video.videoView.setLayoutParams(layoutParams);
        }
    }

    public static AdEventListener getAdListener(RewardVideoAdView video) {
        return video.adListener;
    }

    /**
     * Returns the same adListener field as getAdListener.
     */
    public static AdEventListener getAdListenerForError(RewardVideoAdView video) {
        return video.adListener;
    }

    /**
     * Cancels with interruption only when a task exists and has not reached FINISHED.
     */
    public final void cancelPendingTask() {
        AsyncTask task = loadTask;
        if (null != task && task.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    /**
     * Any earlier task is cancelled before the new one is created; exceptions are swallowed, so a
     * failed start leaves the view without a preview but does not fail setData.
     */
    public final void executeLoadTask() {
        try {
            cancelPendingTask();
            loadTask = new PreviewLoadTask(1, true, this);
            String[] params = {this.ad.creative.video.url, this.ad.creative.video.cacheKey};
            AsyncTaskExecutor.executeTask(loadTask, params);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void setData(MediaConfig mediaConfig) throws AdException {
        super.setData(mediaConfig);
        // Only a non-null video with an HTTP URL is accepted, else INVALID_VIDEO_URL; any
        // exception during setup becomes VIDEO_INIT_FAILED, which does not carry the original
        // exception.
        if (ad.creative.video != null && UrlUtils.isHttpUrl(ad.creative.video.url)) {
            try {
                // Stored in adInfo before the map is handed to the video view below.
                adInfo.put(StringDecoder.decode("W18AUg=="), String.valueOf(SystemClock.elapsedRealtime()));
                rootView = LayoutInflater.from(context).inflate(R.layout.__naga__reward_1, this);
                videoView = (VideoView) rootView.findViewById(R.id.video_view);
                videoView.addVideoListener(new RewardPlayerCallback(this))
                        .setVideoInfo(ad.creative.video)
                        .setAdInfo(adInfo)
                        .setAutoPlay(ad.settings.autoPlay)
                        .resolveVideoUrl();
                // The preview load starts before bindViews runs.
                executeLoadTask();
                bindViews();
            } catch (Exception e) {
                throw new AdException(AdErrorCode.VIDEO_INIT_FAILED);
            }
        } else {
            throw new AdException(AdErrorCode.INVALID_VIDEO_URL);
        }
    }

    @Override
    public void destroy() {
        // Errors from the base destroy are swallowed; if it throws, the pending task is not
        // cancelled.
        try {
            super.destroy();
            cancelPendingTask();
        } catch (Throwable e) {
            // ignore
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the placeholder as it was.
        if (bitmap != null) {
            ImageView placeHolder = (ImageView) rootView.findViewById(R.id.place_holder);
            placeHolder.setVisibility(View.VISIBLE);
            placeHolder.setImageBitmap(bitmap);
        }
    }
    
}
