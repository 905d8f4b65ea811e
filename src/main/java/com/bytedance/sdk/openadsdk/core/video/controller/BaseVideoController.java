package com.bytedance.sdk.openadsdk.core.video.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.video.model.VideoParams;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.FullScreenListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoLayout;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoControlCallback;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoControlView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.VideoEventListener;
import com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.renderview.RenderView;
import com.bytedance.sdk.openadsdk.core.video.utils.VideoProgressUtils;
import com.bytedance.sdk.openadsdk.core.widget.event.WidgetEventType;
import com.bytedance.sdk.openadsdk.utils.AdUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.utils.ScreenUtils;
import com.bytedance.sdk.openadsdk.utils.WeakHandler;

import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController implements VideoEventListener, VideoControlCallback, WeakHandler.MessageCallback {

    private NativeVideoLayout videoLayout;

    private long playPosition = 0L;

    private long seekTarget;

    public long videoDuration;

    public long pausePosition;

    private boolean firstFrameRendered = false;

    private boolean prepared = false;

    private boolean autoPlay = true;

    private boolean muted = false;

    private long playDuration = 0;

    private long playStartTime = 0L;

    private long progressOffset = 0;

    private boolean orientationChanged = false;

    private boolean userDismissed = false;

    protected Map<String, Object> extraInfo = null;

    protected long loadStartTime = 0L;

    protected long loadDuration = 0L;

    protected boolean remoteUrl = false;

    private boolean playStarted = false;

    private final boolean renderStartInfoSupported = Build.VERSION.SDK_INT >= 17;

    private final WeakHandler handler = new WeakHandler(this);

    private final ViewGroup container;

    public final WeakReference<Context> contextRef;

    public final AdModel adModel;

    private VideoEventListener.PlayerProgressListener progressListener;

    private VideoPlayer videoEngine;

    private long maxPlayPosition = 0L;

    private int adType;

    private boolean buffering = false;

    private boolean playbackEnabled = true;

    private final Runnable startTask = new Runnable() {
        @Override
        public void run() {
            if (videoEngine != null) {
                videoEngine.requestDuration();
            }
        }
    };

    private ArrayList<Runnable> pendingRunnables;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                progressListener.onBufferTimeout();
            }
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (videoEngine != null) {
                if (videoDuration <= 0) {
                    videoEngine.requestDuration();
                }
                videoEngine.requestProgress();
            }
            handler.postDelayed(this, 200);
        }
    };

    private WeakReference<FullScreenListener> fullScreenListenerRef;

    private boolean fullScreen = false;

    private int networkType = 1;

    private boolean networkChecked = false;

    private boolean surfaceReady;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (StringDecoder.decode("").equals(action)) {
                pause();
            } else if (StringDecoder.decode("").equals(action)) {
                onNetworkChanged(context);
            }
        }
    };

    protected BaseVideoController(Context context, ViewGroup container, AdModel adModel) {
        networkType = NetworkUtils.getNetworkType(context);
        this.container = container;
        this.contextRef = new WeakReference(context);
        this.adModel = adModel;
        initVideoLayout(context);
        this.adType = AdUtils.getAdType(adModel.getSourceInfo());
    }

    private void initVideoLayout(Context context) {
        EnumSet<VideoControlView.Feature> renderViewFunctions = EnumSet.noneOf(VideoControlView.Feature.class);
        renderViewFunctions.add(VideoControlView.Feature.SHOW_COVER);
        renderViewFunctions.add(VideoControlView.Feature.SHOW_TIME);
        this.videoLayout = new NativeVideoLayout(context.getApplicationContext(),
                LayoutInflater.from(context.getApplicationContext()).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), null, false),
                true, renderViewFunctions, this.adModel, this);
        this.videoLayout.setControlCallback(this);
    }

    @Override
    public boolean playVideo(String url, String ext, int width, int height, List<String> sizes,
                             String coverImage, long playPosition, boolean muted) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
        if (TextUtils.isEmpty(url)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        remoteUrl = !url.startsWith(StringDecoder.decode(""));
        this.muted = muted;
        if (playPosition > 0) {
            this.playPosition = playPosition;
            this.maxPlayPosition = this.maxPlayPosition > this.playPosition ? this.maxPlayPosition : this.playPosition;
        }
        if (videoLayout != null) {
            videoLayout.resetState();
            videoLayout.clearProgress();
            videoLayout.setVideoSize(width, height);
            videoLayout.bindContainer(this.container);
        }
        if (this.videoEngine == null) {
            videoEngine = new VideoPlayer(this.handler);
        }
        playDuration = 0;
        try {
            loadVideoUrl(url);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public VideoPlayer getVideoEngine() {
        return videoEngine;
    }

    @Override
    public NativeVideoLayout getVideoLayout() {
        return videoLayout;
    }

    @Override
    public long getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(long pos) {
        playPosition = pos;
        this.maxPlayPosition = this.maxPlayPosition > this.playPosition ? this.maxPlayPosition : this.playPosition;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        videoLayout.setAutoPlay(autoPlay);
    }

    @Override
    public boolean isOrientationChanged() {
        return this.orientationChanged;
    }

    @Override
    public void setProgressOffset(long progressOffset) {
        this.progressOffset = progressOffset;
    }

    @Override
    public long getVideoDuration() {
        return videoDuration;
    }

    @Override
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public long getDuration() {
        if (getVideoEngine() == null) {
            return 0;
        } else {
            return getVideoEngine().getDuration();
        }
    }

    @Override
    public long getCurrentPosition() {
        if (videoEngine == null) {
            return 0;
        }
        return videoEngine.getCurrentPosition() + progressOffset;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (videoEngine != null) {
            videoEngine.setMute(muted);
        }
    }

    @Override
    public long getBufferPosition() {
        if (videoEngine == null) {
            return 0;
        }
        return videoEngine.getBufferPosition() + progressOffset;
    }

    @Override
    public boolean isPlayStarted() {
        return playStarted;
    }

    @Override
    public void setPlayStarted(boolean playStarted) {
        this.playStarted = playStarted;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    @Override
    public void setPlaybackEnabled(boolean playbackEnabled) {
        this.playbackEnabled = playbackEnabled;
    }

    @Override
    public int getProgressPercent() {
        return VideoProgressUtils.getPercent(maxPlayPosition, videoDuration);
    }

    @Override
    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    private void loadVideoUrl(String url) throws Exception {
        if (videoEngine != null) {
            VideoParams params = new VideoParams();
            params.url = url;
            if (this.adModel != null) {
                if (this.adModel.getVideoInfo() != null) {
                    params.cacheKey = this.adModel.getVideoInfo().getCacheKey();
                }
                int adType = AdUtils.getAdType(this.adModel.getSourceInfo());
                params.adType = String.valueOf(adType);
            }
            params.playerType = 1;
            videoEngine.setVideoParams(params);
        }
        playStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(url)) {
            videoLayout.setLayoutVisibility(View.GONE);
            videoLayout.setLayoutVisibility(View.VISIBLE);

            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    playStartTime = System.currentTimeMillis();
                    videoLayout.setRenderViewVisibility(View.VISIBLE);
                    if (videoEngine != null) {
                        if (playPosition == 0) {
                            videoEngine.play(true, 0, !muted);
                        } else {
                            videoEngine.play(true, playPosition, !muted);
                        }
                    }
                    if (handler != null) {
                        handler.postDelayed(startTask, 100);
                    }
                    startProgressUpdates();
                }
            });
        }
    }

    private void scheduleTimeoutTask() {
        int timeout;
        int type = getPlayerType();
        if (type == 2 || type == 1) {
            timeout = SdkContext.getSettings().getBufferTimeoutSeconds() * 1000;
        } else if (type == 3) {
            timeout = SdkContext.getSettings().getBufferTimeout(String.valueOf(this.adType));
        } else {
            timeout = 5;
        }
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeout);
    }

    private void startProgressUpdates() {
        stopProgressUpdates();
        handler.postDelayed(progressTask, 800);
    }

    private void stopProgressUpdates() {
        handler.removeCallbacks(progressTask);
    }

    @Override
    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListenerRef = new WeakReference(listener);
    }

    private void onPlayStarted(int message) {
        if (!isContextAlive()) {
            return;
        }
        if (this.videoLayout == null) {
            return;
        }

        handler.removeCallbacks(timeoutTask);
        videoLayout.hideLoading();
        playDuration = System.currentTimeMillis() - playStartTime;
        if (this.progressListener != null) {
            this.progressListener.onComplete(playDuration, VideoProgressUtils.getPercent(playPosition, videoDuration));
        }
        if (AdUtils.shouldShowEndCard(this.adModel)) {
            videoLayout.showEndCard(adModel, contextRef, true);
        }
        if (!this.prepared) {
            onFirstPlay();
            this.prepared = true;

            applyPlaybackProgress(videoDuration, videoDuration);
            playPosition = videoDuration;
            maxPlayPosition = videoDuration;
        }
        playStarted = true;
    }

    private boolean isContextAlive() {
        return this.contextRef != null && this.contextRef.get() != null;
    }

    private void runWhenReady(Runnable action) {
        if (action == null) {
            return;
        }
        if (videoLayout.isRenderViewReady() && surfaceReady) {
            action.run();
        } else {
            queueRunnable(action);
        }
    }

    private void queueRunnable(Runnable action) {
        if (pendingRunnables == null) {
            pendingRunnables = new ArrayList<>();
        }
        pendingRunnables.add(action);
    }

    private void runQueuedRunnables() {
        if (pendingRunnables == null || pendingRunnables.isEmpty()) {
            return;
        }
        for (Runnable action : new ArrayList<>(pendingRunnables)) {
            action.run();
        }
        pendingRunnables.clear();
    }

    @Override
    public void setProgressListener(VideoEventListener.PlayerProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void pause() {
        pausePosition = getCurrentPosition();
        if (videoEngine != null) {
            videoEngine.pause();
        }
        if (!this.prepared && this.firstFrameRendered) {
            onResumed();
        }
    }

    @Override
    public void resume() {
        if (videoLayout != null) {
            videoLayout.resetState();
            videoLayout.hideNetworkTip();
            videoLayout.hideEndCard();
        }
        if (videoEngine != null) {
            videoEngine.play(false, playPosition, !muted);
            startProgressUpdates();
        }
        if (!this.prepared && this.firstFrameRendered) {
            onStartPlay();
        }
    }

    public void resumePendingPlayback() {
        if (!this.prepared && this.firstFrameRendered) {
            onStartPlay();
        }
    }

    public void seekTo(long position) {
        playPosition = position;
        maxPlayPosition = maxPlayPosition > playPosition ? maxPlayPosition : playPosition;
        if (videoLayout != null) {
            videoLayout.resetState();
        }
        if (videoEngine != null) {
            videoEngine.play(true, playPosition, !muted);
            startProgressUpdates();
        }
    }

    @Override
    public void release() {
        if (videoEngine != null) {
            videoEngine.release();
            videoEngine = null;
        }
        if (videoLayout != null) {
            videoLayout.release();
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(startTask);
            handler.removeCallbacksAndMessages(null);
            stopProgressUpdates();
        }
        progressListener = null;
    }

    @Override
    public void onVisibilityChanged(boolean applyToAll) {
        release();
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public void handleMessage(Message msg) {
        if (videoLayout == null) {
            return;
        }
        if (msg != null && this.contextRef != null && this.contextRef.get() != null) {
            switch (msg.what) {
                case 108:
                    if (msg.obj instanceof Long && (Long) msg.obj > 0) {
                        videoDuration = (Long) msg.obj;
                    }
                    break;
                case 109:
                    if (msg.obj instanceof Long) {
                        this.playPosition = (Long) msg.obj;
                        this.maxPlayPosition = this.maxPlayPosition > this.playPosition ? this.maxPlayPosition : this.playPosition;
                        applyPlaybackProgress(playPosition, videoDuration);
                    }
                    break;
                case 302:
                    onPlayStarted(msg.what);
                    break;
                case 303:
                    onBufferingUpdate(msg.arg1, msg.arg2);
                    handler.removeCallbacks(timeoutTask);
                    if (videoLayout != null) {
                        videoLayout.hideLoading();
                    }
                    if (progressListener != null) {
                        progressListener.onError(playDuration, VideoProgressUtils.getPercent(playPosition, videoDuration));
                    }
                    break;
                case 308:
                    onBufferingUpdate(308, 0);
                    break;
                case 311:
                    if (adModel != null && adModel.getAdaptMode() == 0) {
                        adjustVideoSize();
                    } else {
                        adjustVideoSizeByRatio();
                    }
                    break;
                case 304:
                    int mediaCode = msg.arg1;
                    if (videoLayout != null) {
                        if (mediaCode == 702 || mediaCode == 3) {
                            videoLayout.hideLoading();
                            handler.removeCallbacks(timeoutTask);
                            buffering = false;
                        } else if (mediaCode == 701) {
                            videoLayout.showLoading();
                            scheduleTimeoutTask();
                            buffering = true;
                        }
                    }
                    if (renderStartInfoSupported && MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == mediaCode && !firstFrameRendered) {
                        loadDuration = SystemClock.elapsedRealtime() - loadStartTime;
                        onFirstFrameRendered();
                        firstFrameRendered = true;
                    }
                    break;
                case 305:
                    if (handler != null) {
                        handler.removeCallbacks(timeoutTask);
                    }
                    if (!renderStartInfoSupported && !firstFrameRendered) {
                        loadDuration = SystemClock.elapsedRealtime() - loadStartTime;
                        onPlayingNoBuffer();
                        firstFrameRendered = true;
                    }
                    if (videoLayout != null) {
                        videoLayout.hideLoading();
                    }
                    break;
                case 306:
                    handler.removeCallbacks(timeoutTask);
                    if (videoLayout != null) {
                        videoLayout.hideLoading();
                    }
                    break;
                case 314:
                    try {
                        ((Boolean) msg.obj).booleanValue();
                    } catch (Throwable ex) {
                    }
                    loadStartTime = SystemClock.elapsedRealtime();
                    break;
            }
        }
    }

    protected abstract void onPlayingNoBuffer();

    protected abstract void onFirstFrameRendered();

    protected abstract void onStartPlay();

    protected abstract void onResumed();

    protected abstract void onFirstPlay();

    // Returns true when the ratio-based resize has to be skipped
    private boolean isPlayable() throws Throwable {
        boolean skip = true;
        if (this.contextRef != null && this.contextRef.get() != null && this.getRenderView() != null
                && this.videoEngine != null && this.videoEngine.getMediaPlayer() != null
                && this.adModel != null && this.adModel.getRenderConfig() == null && this.adModel.getLayoutMode() != 1) {
            skip = false;
        }
        return skip;
    }

    private void adjustVideoSizeByRatio() {
        try {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.adModel.getId());
            if (this.isPlayable()) {
                return;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            int[] screenSize = ScreenUtils.getScreenSize(SdkContext.getContext());
            MediaPlayer mediaPlayer = this.videoEngine.getMediaPlayer();
            boolean isCompanionVideo = this.adModel.getImageMode() == 15 ? true : false;
            float width = (float) screenSize[0];
            float height = (float) screenSize[1];
            float videoWidth = (float) mediaPlayer.getVideoWidth();
            float videoHeight = (float) mediaPlayer.getVideoHeight();

            if (isCompanionVideo) {
                if (videoWidth > videoHeight) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    applyVideoLayout(width, height, videoWidth, videoHeight, isCompanionVideo);
                    return;
                }
            } else if (videoWidth < videoHeight) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                applyVideoLayout(width, height, videoWidth, videoHeight, isCompanionVideo);
                return;
            }
            float videoRatio = videoWidth / videoHeight;
            float layoutRatio = width / height;

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + height + StringDecoder.decode("") + width);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoRatio + StringDecoder.decode("") + layoutRatio + StringDecoder.decode("") + 0.5625f + StringDecoder.decode("") + (16.0f / 9.0f));
            boolean shouldCrop = false;
            float finalHeight = videoHeight;
            float finalWidth = videoWidth;
            if (isCompanionVideo) {
                if (layoutRatio < 0.5625f && videoRatio == 0.5625f) {
                    shouldCrop = true;
                    finalHeight = height;
                    finalWidth = (9.0f * height) / 16.0f;
                }
            } else if (layoutRatio > (16.0f / 9.0f) && videoRatio == (16.0f / 9.0f)) {
                shouldCrop = true;
                finalWidth = width;
                finalHeight = (9.0f * width) / 16.0f;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + finalHeight + StringDecoder.decode("") + finalWidth);

            RelativeLayout.LayoutParams layoutParams = null;
            if (!shouldCrop) {
                Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + height + StringDecoder.decode("") + width);
                finalHeight = height;
                finalWidth = width;
            }
            layoutParams = new RelativeLayout.LayoutParams((int) finalWidth, (int) finalHeight);
            layoutParams.addRule(13);

            if (this.getRenderView() != null) {
                if (this.getRenderView() instanceof TextureView) {
                    ((TextureView) this.getRenderView()).setLayoutParams(layoutParams);
                } else if (this.getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) this.getRenderView()).setLayoutParams(layoutParams);
                }
                ViewGroup.LayoutParams containerParams = this.container.getLayoutParams();
                if (containerParams != null) {
                    containerParams.height = (int) finalHeight;
                    containerParams.width = (int) finalWidth;
                    this.container.setLayoutParams(containerParams);
                }
            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable ex) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""), ex);
        }
    }

    private void adjustVideoSize() {
        try {
            if (this.contextRef == null || this.contextRef.get() == null || this.getRenderView() == null
                    || this.videoEngine == null || videoEngine.getMediaPlayer() == null || this.adModel == null) {
                return;
            }
            boolean isCompanionVideo = this.adModel.getImageMode() == 15 ? true : false;
            int[] screenSize = ScreenUtils.getScreenSize(SdkContext.getContext());
            float width = (float) screenSize[0];
            float height = (float) screenSize[1];
            MediaPlayer mediaPlayer = videoEngine.getMediaPlayer();
            applyVideoLayout(width, height, mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight(),
                    isCompanionVideo);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Throwable ex) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
        }
    }

    private void applyVideoLayout(float width, float height, float videoWidth, float videoHeight, boolean isCompanionVideo) {
        try {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + width + StringDecoder.decode("") + height);
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoHeight + StringDecoder.decode("") + videoWidth);

            if (videoHeight <= 0 || videoWidth <= 0) {
                videoWidth = this.adModel.getVideoInfo().getWidth();
                videoHeight = this.adModel.getVideoInfo().getHeight();
            }
            if (videoWidth <= 0 || videoHeight <= 0) {
                return;
            }

            RelativeLayout.LayoutParams layoutParams = null;
            if (isCompanionVideo) {
                if (videoWidth < videoHeight) {
                    return;
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                layoutParams = new RelativeLayout.LayoutParams((int) width, (int) (videoHeight * width / videoWidth));
                layoutParams.addRule(13);
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                layoutParams = new RelativeLayout.LayoutParams((int) (videoWidth * height / videoHeight), (int) height);
                layoutParams.addRule(13);
            }
            if (this.getRenderView() != null) {
                if (this.getRenderView() instanceof TextureView) {
                    ((TextureView) this.getRenderView()).setLayoutParams(layoutParams);
                } else if (this.getRenderView() instanceof SurfaceView) {
                    ((SurfaceView) this.getRenderView()).setLayoutParams(layoutParams);
                }
            }
        } catch (Throwable ex) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
        }
    }

    @Override
    public void onControlClick(VideoControlView v, View reason) {
        if (videoEngine == null || !isContextAlive()) {
            return;
        }
        if (videoEngine.isPlaying()) {
            pause();
            videoLayout.setPlayButtonState(true, false);
            videoLayout.updateControls();
        } else if (!videoEngine.isPaused()) {
            if (videoLayout != null) {
                videoLayout.bindContainer(container);
            }
            seekTo(playPosition);
            if (videoLayout != null) {
                videoLayout.setPlayButtonState(false, false);
            }
        } else {
            resume();
            if (videoLayout != null) {
                videoLayout.setPlayButtonState(false, false);
            }
        }
    }

    @Override
    public void onSeekStart(VideoControlView control, int progress) {
        if (videoEngine == null) {
            return;
        }
        startProgressUpdates();
        seekToPosition(seekTarget, isControlAvailable(progress));
    }

    @Override
    public void onSeekStop(VideoControlView control, int progress) {
        if (videoEngine != null) {
            stopProgressUpdates();
        }
        if (videoLayout != null) {
            videoLayout.updateControls();
        }
    }

    @Override
    public void onSeekProgress(VideoControlView control, int progress, boolean fromUser) {
        if (!isContextAlive()) {
            return;
        }

        Context context = this.contextRef.get();
        long progressTimeMillis = (long) (progress * videoDuration * 1.0f
                / ResourceUtils.getInteger(context, StringDecoder.decode("")));

        if (videoDuration > 0) {
            seekTarget = (int) progressTimeMillis;
        } else {
            seekTarget = 0;
        }

        if (videoLayout != null) {
            videoLayout.updateSeekPosition(seekTarget);
        }
    }

    private void applyPlaybackProgress(long position, long duration) {
        playPosition = position;
        videoDuration = duration;
        videoLayout.updateProgress(position, duration);
        int progressPercent = VideoProgressUtils.getPercent(position, duration);
        videoLayout.updateProgressPercent(progressPercent);
        try {
            if (progressListener != null) {
                progressListener.onProgressUpdate(position, videoDuration);
            }
        } catch (Throwable ex) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode(""), ex);
        }
    }

    @Override
    public void onControlTap(VideoControlView v, View reason) {
        switchFullScreen(v, reason, false, false);
    }

    public void switchFullScreen(VideoControlView v, View reason, boolean reverseOrientation,
                                 boolean immersive) {
        if (!isContextAlive()) {
            return;
        }
        setFullScreen(!fullScreen);
        if (!(this.contextRef.get() instanceof Activity)) {
            Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        if (fullScreen) {
            setOrientation(reverseOrientation ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (videoLayout != null) {
                videoLayout.enterFullScreen(container);
                videoLayout.setCoverVisible(false);
            }
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (videoLayout != null) {
                videoLayout.exitFullScreen(container);
                videoLayout.setCoverVisible(false);
            }
        }

        FullScreenListener l = fullScreenListenerRef != null ? fullScreenListenerRef.get() : null;
        if (l != null) {
            l.onFullScreenChanged(fullScreen);
        }
    }

    public void setOrientation(int orientation) {
        if (!isContextAlive()) {
            return;
        }
        boolean hideStatusBar = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

        Context context = this.contextRef.get();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                activity.setRequestedOrientation(orientation);
            } catch (Throwable ex) {
            }
            if (!hideStatusBar) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void onControlEnd(VideoControlView v, View reason) {
        if (videoLayout != null) {
            videoLayout.release();
        }
        onVisibilityChanged(true);
    }

    @Override
    public void onControlShown(VideoControlView v, View reason, boolean controlsVisible,
                               boolean immersive) {
        if (autoPlay) {
            pause();
        }
        if (controlsVisible && !autoPlay && !isEngineReady()) {
            boolean showPlayBtn = !isEnginePlaying();
            videoLayout.setPlayButtonState(showPlayBtn, false);
            videoLayout.setControlsVisible(immersive, true, false);
        }
        if (videoEngine != null && videoEngine.isPlaying()) {
            videoLayout.updateControls();
            videoLayout.resetControls();
        } else {
            videoLayout.updateControls();
        }
    }

    @Override
    public void onFullScreenExit(VideoControlView v, View reason) {
        if (fullScreen) {
            setFullScreen(false);
            if (videoLayout != null) {
                videoLayout.exitFullScreen(container);
            }
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onControlHidden(VideoControlView v, View reason) {
        onControlVisibilityChanged(v, reason, false);
    }

    private void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void onControlFocus(VideoControlView v, View reason) {
    }

    public void onControlVisibilityChanged(VideoControlView v, View reason, boolean visible) {
    }

    @Override
    public void onSurfaceCreated(VideoControlView v, SurfaceHolder holder) {
        surfaceReady = true;
        if (videoEngine == null) {
            return;
        }
        videoEngine.setDisplay(holder);
        runQueuedRunnables();
    }

    private RenderView getRenderView() {
        if (this.contextRef != null && this.contextRef.get() != null && videoLayout != null) {
            return videoLayout.getRenderView();
        }
        return null;
    }

    @Override
    public void onSurfaceChanged(VideoControlView v, SurfaceHolder holder, int format, int width,
                                 int height) {
    }

    @Override
    public void onSurfaceDestroyed(VideoControlView v, SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public void onTextureAvailable(VideoControlView v, SurfaceTexture surface) {
        surfaceReady = true;
        if (videoEngine == null) {
            return;
        }
        videoEngine.setSurfaceTexture(surface);
        runQueuedRunnables();
    }

    @Override
    public void onTextureDestroyed(VideoControlView v, SurfaceTexture surface) {
        surfaceReady = false;
    }

    public boolean isEngineReady() {
        return videoEngine.isPrepared();
    }

    @Override
    public void stop() {
        if (videoLayout != null) {
            videoLayout.resetControls();
            videoLayout.resetState();
        }
        if (videoLayout != null) {
            videoLayout.hideEndCard();
        }
        seekTo(-1);
        if (videoEngine != null) {
            videoEngine.stop();
        }
    }

    public boolean isEnginePlaying() {
        return videoEngine != null && videoEngine.isPlaying();
    }

    private void seekToPosition(long position, boolean reset) {
        if (videoEngine == null) {
            return;
        }
        if (reset) {
            resetLayout();
        }
        videoEngine.seekTo(position);
    }

    private boolean isControlAvailable(int duration) {
        return videoLayout.isSeekAllowed(duration);
    }

    private void resetLayout() {
        if (videoLayout != null) {
            videoLayout.setRenderViewVisibility(View.VISIBLE);
            videoLayout.setProgressVisible(false, false);
            videoLayout.setCoverVisible(false);
            videoLayout.resetControls();
            videoLayout.clearProgress();
        }
    }

    @Override
    public void onWidgetEvent(WidgetEventType type, String sessionId) {
        switch (type) {
            case PAUSE_VIDEO:
                pause();
                break;
            case RELEASE_VIDEO:
                onVisibilityChanged(true);
                break;
            case CONTINUE_PLAY:
                resume();
                orientationChanged = false;
                userDismissed = true;
                break;
        }
    }

    private boolean applyNetworkPolicy(int triggerSource) {
        int currentNetworkType = NetworkUtils.getNetworkType(SdkContext.getContext());
        if (currentNetworkType != 4 && currentNetworkType != 0) {
            pause();
            this.orientationChanged = true;
            this.userDismissed = false;
            if (videoLayout != null && this.adModel != null) {
                return videoLayout.showNetworkTip(triggerSource, this.adModel.getVideoInfo());
            } else {
                return true;
            }
        } else if (currentNetworkType == 4) {
            this.orientationChanged = false;
            if (videoLayout != null) {
                videoLayout.hideNetworkTip();
            }
            return true;
        } else {
            return true;
        }
    }

    private void onNetworkChanged(Context context) {
        if (!isContextAlive()) {
            return;
        }
        int currentNetworkType = NetworkUtils.getNetworkType(context);
        if (networkType == currentNetworkType) {
            return;
        }
        if (!userDismissed) {
            applyNetworkPolicy(2);
        }
        networkType = currentNetworkType;
    }

    @Override
    public void suspend() {
        if (videoEngine != null) {
            videoEngine.suspend();
        }
    }

    protected Map<String, Object> getPlayParams() {
        Map<String, Object> params = new HashMap<>();
        if (extraInfo != null) {
            for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        Map<String, Object> mapV =
                AdUtils.buildLoadStats(loadDuration, adModel, getVideoEngine());
        if (mapV != null) {
            for (Map.Entry<String, Object> entry : mapV.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    protected Map<String, Object> getStatsParams() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> mapV = AdUtils.buildPlayStats(adModel, getDuration(), getVideoEngine());
        if (mapV != null) {
            for (Map.Entry<String, Object> entry : mapV.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        if (extraInfo != null) {
            for (Map.Entry<String, Object> entry : extraInfo.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    protected abstract int getPlayerType();

    protected abstract void onBufferingUpdate(int firstPercent, int secondPercent);

    @Override
    public void setPlayerStateListener(VideoEventListener.PlayerStateListener listener) {
    }

    @Override
    public void setVisible(boolean visible) {
    }
}
