/*
 * Wraps a video ad in a layered frame. resolveVideoUrl picks the URL, swapping in a local copy
 * when one exists, and then initViews stacks a player, a placeholder image, a hidden dimming mask
 * and a controller. resetToIdle and applyPlayingLayout switch those layers between a paused,
 * non-clickable state and a playing, clickable one, with sound set from displayMode through
 * applyAutoPlay. The playing flag and windowVisibility together let window focus and visibility
 * callbacks pause playback and resume it later. initViews must run before any method that touches
 * player, controller or the layer views.
 */
package com.daltedex.ads.naga.core.view.video;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.internal.AdExtras;
import com.daltedex.ads.naga.internal.AdInfo;
import com.daltedex.ads.naga.internal.DefaultController;
import com.daltedex.ads.naga.internal.DefaultVideoPlayer;
import com.daltedex.ads.naga.internal.NagaUtils;
import com.daltedex.ads.naga.internal.PlayerCallback;
import com.daltedex.ads.naga.internal.TextureClickListener;
import com.daltedex.ads.naga.internal.TextureSurfaceListener;
import com.daltedex.ads.naga.internal.UrlUtils;
import com.daltedex.ads.naga.internal.VideoAdView;
import com.daltedex.ads.naga.internal.VideoController;
import com.daltedex.ads.naga.internal.VideoPlayer;
import com.daltedex.ads.naga.internal.VideoPlayerCallback;
import com.daltedex.ads.naga.internal.ViewContainer;

import app.monitor.StringDecoder;

public class VideoView extends VideoAdView {
    /**
     * Last window visibility seen, kept as only VISIBLE or GONE because onWindowVisibilityChanged
     * folds INVISIBLE into GONE.
     */
    public int windowVisibility = VISIBLE;

    public VideoView(Context context) {
        super(context, null, 0);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoView setAdInfo(AdInfo adSession) {
        this.adSession = adSession;
        return this;
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is held once.
     */
    public VideoView addVideoListener(VideoPlayerCallback videoListener) {
        if (videoListener != null && !listeners.contains(videoListener)) {
            listeners.add(videoListener);
        }

        return this;
    }

    public void removeVideoListener(VideoPlayerCallback videoListener) {
        if (videoListener != null && listeners.contains(videoListener)) {
            listeners.remove(videoListener);
        }
    }

    public VideoView setVideoInfo(AdExtras videoInfo) {
        this.trackingEvents = videoInfo;

        return this;
    }

    /**
     * Leaves the view untouched unless trackingEvents is present with an HTTP URL as judged by
     * UrlUtils; any exception while resolving or building views is swallowed and the view is still
     * returned.
     */
    public VideoView resolveVideoUrl() {
        if (trackingEvents == null || !UrlUtils.isHttpUrl(trackingEvents.url)) {
            return this;
        }

        try {
            pageUrl = trackingEvents.url;

            // Session type 32 looks the URL up in the disk cache request, and any other session
            // (or none) uses the asset request; when the lookup reports the URL present, pageUrl
            // becomes the local path it returns.
            if (adSession != null && adSession.session.type == 32) {
                if (NagaUtils.getDiskCacheRequest(StringDecoder.decode("QVkFU14=")).exists(pageUrl)) {
                    pageUrl = NagaUtils.getDiskCacheRequest(StringDecoder.decode("QVkFU14=")).getPath(pageUrl);
                }
            } else if (NagaUtils.getAssetRequest(StringDecoder.decode("QVkFU14=")).exists(pageUrl)) {
                pageUrl = NagaUtils.getAssetRequest(StringDecoder.decode("QVkFU14=")).getPath(pageUrl);
            }

            // For session type 4 the session keeps a reference to this view.
            if (adSession != null && adSession.session.type == 4) {
                adSession.videoView = this;
            }

            new StringBuilder().append(StringDecoder.decode("YVkFU15kWAMTFV9SBV1RGEdRFV4RCBE=")).append(pageUrl).toString();

            initViews();
        } catch (Exception e) {
        }

        return this;
    }

    public VideoView setAutoPlay(int autoPlay) {
        this.displayMode = autoPlay;
        return this;
    }

    public int getAutoPlay() {
        return displayMode;
    }

    /**
     * When no controller exists, a new default one is returned but not stored, so each such call
     * yields a separate instance.
     */
    public VideoController getController() {
        return controller == null ? new DefaultController(context) : controller;
    }

    public VideoPlayer getPlayer() {
        return player == null ? new DefaultVideoPlayer(context) : player;
    }

    /**
     * displayMode 0 or 2 unmutes the player and passes false to the controller's sound setting;
     * mode 1 mutes and passes true; any other value leaves both as they are. player and controller
     * must already be set.
     */
    public final void applyAutoPlay() {
        if (displayMode != 0 && displayMode != 2) {
            if (displayMode == 1) {
                ((DefaultVideoPlayer) player).setMuted(true);
                controller.setSoundEnabled(true);
            }
        } else {
            ((DefaultVideoPlayer) player).setMuted(false);
            controller.setSoundEnabled(false);
        }
    }

    /**
     * Has effect only when isAutoPlayable() is true; then it sets playing and the play button's
     * clickability together.
     */
    private void setPlayClickable(boolean state) {
        if (isAutoPlayable()) {
            playing = state;
            controller.getPlayButton().setClickable(state);
        }
    }

    /**
     * Reads trackingEvents.duration, so trackingEvents must be non-null; resolveVideoUrl checks
     * this before calling.
     */
    public final void initViews() {
        player = new DefaultVideoPlayer(context);
        DefaultVideoPlayer videoPlayer = (DefaultVideoPlayer) player;
        videoPlayer.url = pageUrl;
        videoPlayer.duration = trackingEvents.duration;
        // A failure creating the player or its TextureView is swallowed, and the layers below are
        // still added.
        try {
            videoPlayer.createPlayer();
            videoPlayer.textureView = new TextureView(videoPlayer.context);
            videoPlayer.textureView.setSurfaceTextureListener(new TextureSurfaceListener(videoPlayer));
            videoPlayer.textureView.setOnClickListener(new TextureClickListener(videoPlayer));
        } catch (Throwable e) {
            String.valueOf(e);
        }

        // Children are added in drawing order: the player view at the bottom, then the
        // placeholder, the mask and the controller on top.
        FrameLayout.LayoutParams videoPlayerLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        videoPlayerLayoutParams.gravity = Gravity.CENTER;
        addView(((DefaultVideoPlayer) player).getView(), videoPlayerLayoutParams);

        placeHolderView = new ImageView(context);
        loadPreview(1, false);
        placeHolderView.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        bgLayoutParams.gravity = Gravity.CENTER;
        addView(placeHolderView, bgLayoutParams);

        // The mask starts hidden and, when shown, tints with half-transparent black (alpha 0x7f).
        maskView = new ImageView(context);
        maskView.setVisibility(GONE);
        maskView.setBackgroundColor(0x7f000000);
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);

        FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        bgLayoutParams.gravity = Gravity.CENTER;
        addView(maskView, maskLayoutParams);

        controller = new DefaultController(context);

        FrameLayout.LayoutParams ctrLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        ctrLayoutParams.gravity = Gravity.CENTER;
        addView(controller.getControllerView(), ctrLayoutParams);

        // The play button is made non-clickable before sound settings and the listener are wired,
        // and the player gets a back-reference to this view.
        setPlayClickable(false);
        applyAutoPlay();

        ((PlayerCallback) player).videoView = this;

        controller.setControllerListener(this);
    }

    /**
     * Gives all four layers the same layout params, hides the controller and blocks clicks on the
     * player view; autoplayable views also show the placeholder with only the play button and
     * pause playback.
     */
    public void resetToIdle(FrameLayout.LayoutParams layoutParams) {
        controller.getControllerView().setLayoutParams(layoutParams);
        ((DefaultVideoPlayer) player).getView().setLayoutParams(layoutParams);
        placeHolderView.setLayoutParams(layoutParams);
        maskView.setLayoutParams(layoutParams);

        // hide controller
        controller.setControllerVisibility(false);
        // disable clickable
        ((DefaultVideoPlayer) getPlayer()).getView().setClickable(false);

        if (isAutoPlayable()) {
            setPlaceHolderVisibility(true);

            controller.setPlayButtonVisibility(true);
            controller.setPauseButtonVisibility(false);
            controller.setReplayButtonVisibility(false);

            setPlayClickable(false);
            ((DefaultVideoPlayer) player).pause();
        }
    }

    /**
     * Counterpart of resetToIdle: reapplies sound settings, marks the view playing and makes the
     * player view and play button clickable, without calling play itself.
     */
    public void applyPlayingLayout(FrameLayout.LayoutParams layoutParams) {
        applyAutoPlay();
        playing = true;

        controller.getControllerView().setLayoutParams(layoutParams);
        ((DefaultVideoPlayer) player).getView().setLayoutParams(layoutParams);
        placeHolderView.setLayoutParams(layoutParams);
        maskView.setLayoutParams(layoutParams);

        ((DefaultVideoPlayer) getPlayer()).getView().setClickable(true);

        controller.getPlayButton().setClickable(true);
    }

    /**
     * Adds this view centred in the container at wrap-content size; the player view takes no
     * clicks until applyPlayingLayout runs.
     */
    public void attachTo(ViewContainer view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        ((DefaultVideoPlayer) getPlayer()).getView().setClickable(false);

        layoutParams.gravity = Gravity.CENTER;
        view.addView(this, layoutParams);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Nothing happens before initViews has created a player, or once stopped is set.
        if (player == null || stopped) {
            return;
        }

        // Resumes only when the window is visible and focused and playback was under way; losing
        // focus or visibility pauses instead.
        if (windowVisibility == VISIBLE && playing && hasWindowFocus) {
            ((DefaultVideoPlayer) player).play();
        } else if ((windowVisibility == GONE || !hasWindowFocus) && playing) {
            ((DefaultVideoPlayer) player).pause();
            // playing is set back to true after pausing so that regaining focus or visibility
            // resumes playback.
            playing = true;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // INVISIBLE and GONE both count as GONE, so a switch between the two is treated as no
        // change by the check below.
        if (visibility == INVISIBLE || visibility == GONE) {
            visibility = GONE;
        }

        if (visibility == windowVisibility || player == null || stopped) {
            return;
        }

        windowVisibility = visibility;

        if (windowVisibility == VISIBLE && hasWindowFocus() && playing) {
            ((DefaultVideoPlayer) player).play();
        } else if ((windowVisibility == GONE || !hasWindowFocus()) && playing) {
            ((DefaultVideoPlayer) player).pause();
            playing = true;
        }
    }
}
