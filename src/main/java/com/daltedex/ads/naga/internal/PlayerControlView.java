package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.monitor.StringDecoder;

import java.lang.reflect.Field;

public class PlayerControlView extends RelativeLayout {
    public Context context;

    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView replayButton;

    public ProgressBar loadingBar;
    public ImageView soundOnIcon;
    public ImageView soundOffIcon;
    public ImageView closeIcon;
    public ImageView endIcon;

    public RelativeLayout container;
    public TextView titleView;
    public TextView countdownView;
    public SeekBar seekBar;
    public ProgressBar progressBar;

    public ControlListener listener;

    public PlayerControlView(Context context) {
        super(context);
        init(context);
    }

    @SuppressWarnings("deprecation")
    public void init(Context context) {
        this.context = context;

        container = new RelativeLayout(this.context);
        container.setVisibility(View.GONE);

        playButton = new ImageView(this.context);
        pauseButton = new ImageView(this.context);
        replayButton = new ImageView(this.context);

        // The default visibility of these buttons is Gone.
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        replayButton.setVisibility(View.GONE);

        soundOnIcon = new ImageView(this.context);
        soundOffIcon = new ImageView(this.context);
        soundOnIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        soundOffIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        titleView = new TextView(this.context);

        countdownView = new TextView(this.context);
        closeIcon = new ImageView(this.context);
        endIcon = new ImageView(this.context);

        progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setBackgroundColor(Color.GRAY);
        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(Color.RED), Gravity.START, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);
        progressBar.setVisibility(GONE);

        loadingBar = new ProgressBar(this.context);
        loadingBar.setVisibility(VISIBLE);

        playButton.setImageBitmap(StarBitmaps.play.get());
        pauseButton.setImageBitmap(StarBitmaps.pause.get());
        replayButton.setImageBitmap(StarBitmaps.replay.get());
        soundOffIcon.setImageBitmap(StarBitmaps.soundOff.get());
        soundOnIcon.setImageBitmap(StarBitmaps.soundOn.get());

        int buttonSizePx = NagaUtils.dpToPxRounded(42, this.context);
        LayoutParams paramsCenter = new LayoutParams(buttonSizePx, buttonSizePx);
        paramsCenter.addRule(CENTER_IN_PARENT);
        addView(playButton, paramsCenter);
        addView(pauseButton, paramsCenter);
        addView(replayButton, paramsCenter);

        LayoutParams paramsProgressBar = new LayoutParams(LayoutParams.FILL_PARENT,
                NagaUtils.dpToPxRounded(1, this.context));
        paramsProgressBar.addRule(ALIGN_PARENT_BOTTOM);
        paramsProgressBar.addRule(CENTER_HORIZONTAL);
        addView(progressBar, paramsProgressBar);

        int loadingBarSizePx = NagaUtils.dpToPxRounded(30, this.context);
        LayoutParams paramsLoadingBar = new LayoutParams(loadingBarSizePx, loadingBarSizePx);
        paramsLoadingBar.addRule(CENTER_IN_PARENT);
        addView(loadingBar, paramsLoadingBar);

        int paddingPx = NagaUtils.dpToPxRounded(15, this.context);
        LayoutParams commonLayoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        container.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        commonLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        commonLayoutParams.addRule(CENTER_HORIZONTAL);
        addView(container, commonLayoutParams);

        titleView.setId(ViewUtils.generateViewId());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(12);
        titleView.setLines(1);
        titleView.setText(StringDecoder.decode(""));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams paramsTitleView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsTitleView.addRule(ALIGN_PARENT_LEFT);
        paramsTitleView.addRule(CENTER_VERTICAL);
        container.addView(titleView, paramsTitleView);

        countdownView.setId(ViewUtils.generateViewId());
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.WHITE);
        countdownView.setTextSize(12);
        countdownView.setText(StringDecoder.decode(""));
        LayoutParams paramsCountDownView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsCountDownView.addRule(ALIGN_PARENT_RIGHT);
        paramsCountDownView.addRule(CENTER_VERTICAL);
        paramsCountDownView.rightMargin = NagaUtils.dpToPxRounded(30, this.context);
        container.addView(countdownView, paramsCountDownView);

        FrameLayout soundIconContainer = new FrameLayout(this.context);
        soundIconContainer.setId(ViewUtils.generateViewId());
        int soundIconSize = NagaUtils.dpToPxRounded(20, this.context);
        FrameLayout.LayoutParams paramsSoundIcon = new FrameLayout.LayoutParams(soundIconSize, soundIconSize);
        paramsSoundIcon.gravity = Gravity.CENTER;
        soundIconContainer.addView(soundOnIcon, paramsSoundIcon);
        soundIconContainer.addView(soundOffIcon, paramsSoundIcon);
        LayoutParams paramsSoundIconContainer = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsSoundIconContainer.addRule(ALIGN_PARENT_RIGHT);
        paramsSoundIconContainer.addRule(CENTER_VERTICAL);
        container.addView(soundIconContainer, paramsSoundIconContainer);

        seekBar = new SeekBar(this.context);
        seekBar.setProgress(0);
        seekBar.setMax(100);
        Drawable progressDrawable = createProgressDrawable();
        if (progressDrawable != null) {
            Bitmap slideBlock = StarBitmaps.thumb.get();
            BitmapDrawable slideBlockDrawable = new BitmapDrawable(this.context.getResources(), slideBlock);
            seekBar.setProgressDrawable(progressDrawable);
            seekBar.setThumb(slideBlockDrawable);
        }
        LayoutParams paramsSeekbar = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsSeekbar.addRule(RIGHT_OF, titleView.getId());
        paramsSeekbar.addRule(LEFT_OF, countdownView.getId());
        paramsSeekbar.addRule(CENTER_VERTICAL);
        container.addView(seekBar, paramsSeekbar);
    }

    public Drawable createProgressDrawable() {
        LayerDrawable progressDrawable = null;
        try {
            int thumbExtent = NagaUtils.dpToPxRounded(1, context);
            int progressBarHeight = NagaUtils.dpToPxRounded(1, context);
            Drawable[] layers = new Drawable[3];
            GradientDrawable backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
            backgroundDrawable.setColor(0x80FFFFFF);
            backgroundDrawable.setSize(thumbExtent, thumbExtent);
            backgroundDrawable.setCornerRadius(progressBarHeight);
            layers[0] = backgroundDrawable;
            GradientDrawable secondaryDrawable = new GradientDrawable();
            secondaryDrawable.setShape(GradientDrawable.RECTANGLE);
            secondaryDrawable.setColor(0xFF0091FF);
            secondaryDrawable.setSize(thumbExtent, thumbExtent);
            secondaryDrawable.setCornerRadius(progressBarHeight);
            layers[1] = new ClipDrawable(secondaryDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            GradientDrawable primaryDrawable = new GradientDrawable();
            primaryDrawable.setShape(GradientDrawable.RECTANGLE);
            primaryDrawable.setColor(0xFF0091FF);
            primaryDrawable.setSize(thumbExtent, thumbExtent);
            primaryDrawable.setCornerRadius(progressBarHeight);
            layers[2] = new ClipDrawable(primaryDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            progressDrawable = new LayerDrawable(layers);
            progressDrawable.setId(0, android.R.id.background);
            progressDrawable.setId(1, android.R.id.secondaryProgress);
            progressDrawable.setId(2, android.R.id.progress);
            int layerHeight = NagaUtils.dpToPxRounded(2, context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                progressDrawable.setLayerHeight(0, layerHeight);
                progressDrawable.setLayerHeight(1, layerHeight);
                progressDrawable.setLayerHeight(2, layerHeight);
                progressDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
                progressDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL);
                progressDrawable.setLayerGravity(2, Gravity.CENTER_VERTICAL);
            } else {
                // Older versions: write the layer height into two private fields of the SeekBar's grandparent class.
                Class<?> clz = seekBar.getClass().getSuperclass();
                if (clz == null) return progressDrawable;
                clz = clz.getSuperclass();
                if (clz == null) return progressDrawable;
                try {
                    String field = StringDecoder.decode("");
                    Field f = clz.getDeclaredField(field);
                    f.setAccessible(true);
                    f.set(seekBar, layerHeight);
                } catch (Throwable ignored) {
                    return progressDrawable;
                }
                try {
                    String field = StringDecoder.decode("");
                    Field f = clz.getDeclaredField(field);
                    f.setAccessible(true);
                    f.set(seekBar, layerHeight);
                } catch (Throwable ignored) {
                }
            }
            return progressDrawable;
        } catch (Throwable ignored) {
        }
        return progressDrawable;
    }

    public void setSoundOn(boolean on) {
        soundOffIcon.setVisibility(on ? VISIBLE : GONE);
        soundOnIcon.setVisibility(on ? GONE : VISIBLE);
        if (listener != null) {
            listener.onSoundChanged(on);
        }
    }

    public void showEndState(boolean success) {
        playButton.setVisibility(GONE);
        replayButton.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        if (listener != null) {
            listener.onEnded(success);
        }
    }

    public void notifyPlayStateChanged(boolean playing) {
        if (listener != null) {
            listener.onPlayStateChanged(playing);
        }
    }

    public void notifyProgress(int playedTime) {
        if (listener != null) {
            listener.onProgress2(playedTime);
        }
    }
}
