package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout that contains a {@link VideoPlayer} and a {@link VideoController}. This view is used to operate and display video ads.
 * A preview image, loaded by {@link #loadPreview(int, boolean)}, is shown in a place holder view until the video has buffered.
 */
public class VideoAdView extends FrameLayout implements ControlListener, PreviewLoadTask.PreviewCallback, VideoPlayerCallback {

    /**
     * If playing is in progress.
     */
    public boolean playing;

    /**
     * Whether the video has started once. This boolean starts with false, is set to <code>true</code> on the first start and
     * is never reset, so repeated playing does not change it.
     */
    public boolean started;

    public boolean stopped;

    /**
     * Indicating whether loading is in progress. Controller will hide and display loading spinner according to this boolean.
     */
    public boolean loading;

    public AdInfo adSession;

    public Context context;

    public AdExtras trackingEvents;

    /**
     * A player to operate video playing.
     */
    public VideoPlayer player;

    public VideoController controller;

    /**
     * A {@link View} used to holding place for the preview image.
     */
    public ImageView placeHolderView;

    /**
     * A mask {@link View} laid over the video.
     */
    public ImageView maskView;

    /**
     * The preview image shown in the place holder view.
     */
    public Bitmap placeHolderBitmap;

    public PreviewLoadTask taskLoad;

    public List<VideoPlayerCallback> listeners;

    public boolean attached;

    public String pageUrl;

    /**
     * An {@code boolean} indicator of whether placeholder's blur treatment has been launched.
     */
    public boolean blurStarted;

    /**
     * Display mode of the video. With mode 1 or 2 playback starts by itself once the view is visible.
     */
    public int displayMode;

    /**
     * Posted 3 seconds after the view is detached and removed again when the view is attached.
     */
    public Runnable detachRunnable = new DetachCheckTask(this);

    /**
     * Returns the attach state of the given view.
     *
     * @return The attach state.
     */
    public static boolean isAttached(VideoAdView view) {
        return view.attached;
    }

    /**
     * Forwards the mute state to the player.
     *
     * @param mute If sound is muted.
     */
    @Override
    public void onSoundChanged(boolean mute) {
        String msg = StringDecoder.decode("") + mute;
        if (player != null) {
            ((DefaultVideoPlayer) player).setMuted(mute);
        }
    }

    /**
     * Called when the play state changes.
     *
     * @param loading If video is in loading state;
     */
    @Override
    public void onPlayStateChanged(boolean loading) {
        String msg = StringDecoder.decode("") + loading;
    }

    /**
     * Plays the video when {@code isDone} is {@code true} and pauses it otherwise.
     *
     * @param isDone whether to play or to pause the video
     */
    @Override
    public void onEnded(boolean isDone) {
        String msg = StringDecoder.decode("") + isDone;
        if (isDone) {
            if (player != null) ((DefaultVideoPlayer) player).play();
        } else {
            if (player != null) ((DefaultVideoPlayer) player).pause();
        }
    }

    /**
     * Stops the player, if there is one, and cancels a running preview load.
     */
    public void stop() {
        stopped = true;
        try {
            if (player != null) {
                ((DefaultVideoPlayer) player).release();
            }
            if (taskLoad != null && taskLoad.getStatus() != AsyncTask.Status.FINISHED) {
                taskLoad.cancel(true);
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Checks the ad's media type, creative and layout settings for the auto play configuration.
     *
     * @return If the video is auto playable.
     */
    public boolean isAutoPlayable() {
        if (adSession == null || adSession.mediaConfig == null || adSession.mediaConfig.code != 4) {
            return false;
        }
        AdCreative creative = adSession.mediaConfig.creative;
        if (creative == null || creative.downloadMode != 1
                || creative.contentType != 1) {
            return false;
        }
        LayoutSpec layout = adSession.mediaConfig.settings;
        if (layout == null || layout.autoPlayMode != 0) {
            return false;
        }
        return true;
    }

    /**
     * Getter of place holder bitmap.
     *
     * @return The preview image, or {@code null} if none has been loaded.
     */
    public Bitmap getPlaceHolderBitmap() {
        return placeHolderBitmap;
    }

    public VideoAdView(Context context) {
        this(context, null, 0);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        listeners = new ArrayList<>();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        TaskDispatcher.cancel(detachRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        TaskDispatcher.postDelayed(detachRunnable, 3000L);
    }

    @Override
    public void onVideoComplete() {
        playing = false;
        if (adSession != null
                && !adSession.extras.containsKey(StringDecoder.decode(""))) {
            AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
        }
        ((DefaultVideoPlayer) player).getView().setVisibility(View.GONE);
        controller.onComplete();
        if (trackingEvents.completeUrls != null && !trackingEvents.completeUrls.isEmpty()) {
            List<String> temp = new ArrayList<>(trackingEvents.completeUrls);
            trackingEvents.completeUrls.clear();
            trackUrls(temp);
        }
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }
    }

    /**
     * Show or hide the mask view for blur effect
     *
     * @param visibility {@code true} for show mask view and {@code false} for hiding the mask view
     */
    public void setMaskVisibility(boolean visibility) {
        if (maskView != null) maskView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setPlaceHolderVisibility(boolean visibility) {
        if (placeHolderView != null) {
            placeHolderView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) return;
        placeHolderBitmap = bitmap;
        if (started) {
            setPlaceHolderVisibility(false);
        } else {
            setPlaceHolderVisibility(true);
        }

        placeHolderView.setImageBitmap(placeHolderBitmap);

        getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));
    }

    /*
     * Shows the player. The first call marks the video as started and fires its start tracking; later calls fire the
     * restart tracking urls.
     */
    @Override
    public void onStop() {
        playing = true;

        ((DefaultVideoPlayer) player).getView().setVisibility(View.VISIBLE);
        if (started) {
            trackUrls(trackingEvents.restartUrls);
            for (VideoPlayerCallback listener : listeners) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        } else {
            started = true;
            if (adSession != null) {
                AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
            }
            if (trackingEvents.startUrls != null && !trackingEvents.startUrls.isEmpty()) {
                List<String> temp = new ArrayList<>(trackingEvents.startUrls);
                trackingEvents.startUrls.clear();
                trackUrls(temp);
            }

            for (VideoPlayerCallback listener : listeners) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        }
    }

    @Override
    public void onProgress2(int progress) {
        if (player != null) {

            DefaultVideoPlayer mPlayer = ((DefaultVideoPlayer) player);
            MediaPlayer mediaPlayer = mPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                // 跳转到指定位置
                mediaPlayer.seekTo((mPlayer.getDuration() * progress) / 100);
            }
        }
    }

    @Override
    public void onPause() {
        if (adSession != null) {
            AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
        }
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    public void onProgress(int progressInPercent) {
        String msg = StringDecoder.decode("") + progressInPercent;

        int width = getWidth();
        int height = getHeight();
        int videoWidth = ((DefaultVideoPlayer) player).mediaPlayer.getVideoWidth();
        int videoHeight = ((DefaultVideoPlayer) player).mediaPlayer.getVideoHeight();
        float widthScale = 0;
        float heightScale = 0;

        if (videoWidth != 0) {
            widthScale = (float) width / videoWidth;
        }

        if (videoHeight != 0) {
            heightScale = (float) height / videoHeight;
        }

        // 选择最小的比例作为缩放比，以使视频能完全显示在界面上
        float scale = Math.min(widthScale, heightScale);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale));
        params.gravity = Gravity.CENTER;
        // 设置遮罩位置
        maskView.setLayoutParams(params);
        // 设置视频位置
        ((DefaultVideoPlayer) player).getView().setLayoutParams(params);
        // 设置按钮位置
        controller.getControllerView().setLayoutParams(params);
        // 设置这个View的大小，使它包住视频区域
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(layoutParams);

        if (adSession != null) {
            adSession.putExtra(StringDecoder.decode(""), String.valueOf(progressInPercent));
            AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
        }
        controller.setLoadingVisibility(false);
        controller.setPlayButtonVisibility(true);
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onProgress(progressInPercent);
            }
        }
        if ((displayMode == 1 || displayMode == 2) && ViewUtils.isVisible(this, 1, 1)) {
            controller.setPlayButtonVisibility(false);
            ((DefaultVideoPlayer) player).play();
        }
    }

    @Override
    public void onPlay() {
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onPlay();
            }
        }
    }

    @Override
    public void onSeek(int seekPosition, int totalDuration) {
        String msg = StringDecoder.decode("") + seekPosition
                + StringDecoder.decode("") + totalDuration;
        if (adSession != null) {
            String extra = StringDecoder.decode("")
                    + seekPosition + StringDecoder.decode("")
                    + totalDuration + StringDecoder.decode("")
                    + started + StringDecoder.decode("");
            adSession.putExtra(StringDecoder.decode(""), extra);
        }
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onSeek(seekPosition, totalDuration);
            }
        }
    }

    @Override
    public void onPrepared() {
        playing = false;
        trackUrls(trackingEvents.preparedUrls);
        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    @Override
    public void onVolumeChanged(boolean isMute) {
        if (loading != isMute) {
            loading = isMute;
            controller.setLoadingVisibility(loading);

            for (VideoPlayerCallback listener : listeners) {
                if (listener != null) {
                    listener.onVolumeChanged(loading);
                }
            }
        }
    }

    @Override
    public void onBufferUpdate(int percent, int duration) {
        if (percent > 0 && placeHolderView != null && placeHolderView.getVisibility() == View.VISIBLE) {
            if (adSession != null && adSession.getExtra(StringDecoder.decode("")) == null) {
                AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
            }
            setPlaceHolderVisibility(false);

            if (!isAutoPlayable() && !blurStarted && placeHolderView != null && placeHolderBitmap != null) {
                blurStarted = true;
                // create blur effect
                AsyncTaskExecutor.executeTask(new BlurTask(new ImageLoadCallback(this)), new Bitmap[]{placeHolderBitmap});
            }

            // clear mask view
            setMaskVisibility(false);
        }

        controller.updateBuffer(percent, duration);
        List<String> temp = null;
        if (percent * 4 >= duration * 3) {
            if (adSession != null && !adSession.extras.containsKey(StringDecoder.decode(""))) {
                AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
            }
            if (trackingEvents.thirdQuartileUrls != null && !trackingEvents.thirdQuartileUrls.isEmpty()) {
                temp = new ArrayList<>(trackingEvents.thirdQuartileUrls);
                trackingEvents.thirdQuartileUrls.clear();
            }
        } else if (percent * 2 >= duration) {
            if (adSession != null && !adSession.extras.containsKey(StringDecoder.decode(""))) {
                AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
            }
            if (trackingEvents.midpointUrls != null && !trackingEvents.midpointUrls.isEmpty()) {
                temp = new ArrayList<>(trackingEvents.midpointUrls);
                trackingEvents.midpointUrls.clear();
            }
        } else if (percent * 4 >= duration) {
            if (adSession != null && !adSession.extras.containsKey(StringDecoder.decode(""))) {
                AdEventLogger.logEvent(adSession, StringDecoder.decode(""));
            }
            if (trackingEvents.firstQuartileUrls != null && !trackingEvents.firstQuartileUrls.isEmpty()) {
                temp = new ArrayList<>(trackingEvents.firstQuartileUrls);
                trackingEvents.firstQuartileUrls.clear();
            }
        }

        trackUrls(temp);

        for (VideoPlayerCallback listener : listeners) {
            if (listener != null) {
                listener.onBufferUpdate(percent, duration);
            }
        }
    }

    public void loadPreview(int displayMode, boolean blurOn) {
        try {
            if (taskLoad != null && taskLoad.getStatus() != AsyncTask.Status.FINISHED) {
                taskLoad.cancel(true);
            }
            taskLoad = new PreviewLoadTask(displayMode, blurOn, this);
            String[] urls = new String[]{trackingEvents.imageUrl, trackingEvents.coverUrl};
            AsyncTaskExecutor.executeTask(taskLoad, urls);
        } catch (Exception e) {
        }
    }

    public static void removePreDrawListener(VideoAdView view, ViewTreeObserver.OnPreDrawListener listener) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    public void trackUrls(List<String> trackUrls) {
        if (trackUrls != null && !trackUrls.isEmpty()) {
            UrlReporter reporter = new UrlReporter(trackUrls);
            reporter.report();
        }
    }
}
