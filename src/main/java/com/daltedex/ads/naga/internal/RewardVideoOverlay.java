package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

import app.monitor.StringDecoder;

public class RewardVideoOverlay extends BaseAdView {

    public TextView skipButton;
    public TextView countdownText;

    public VideoView videoView;
    public EndCardView endCardView;

    public ImageView playIcon;
    public ImageView pauseIcon;
    public AdLabel adLabel;

    public DownloadHelper downloadHelper;

    public int skipCountdown;
    public int endCardCountdown;
    public int countdownSeconds = Integer.MAX_VALUE;
    public boolean canSkip = true;
    public boolean endCardShown;

    public RelativeLayout bottomBanner;

    public RewardVideoOverlay(Context context) {
        super(context);
    }

    public static void handleDismiss(RewardVideoOverlay overlay) {
        overlay.cancelDownload();
        if (overlay.container instanceof RewardAdCallback) {
            ((RewardAdCallback) overlay.container).onDismiss();
        }
    }

    @Override
    public void setData(MediaConfig config) {
        this.config = config;

        skipCountdown = this.config.loader.skipPolicy.delay;
        canSkip = skipCountdown != -1;

        endCardCountdown = this.config.template.getInt(StringDecoder.decode("")) / 1000;
    }

    public final void cancelDownload() {
        if (downloadHelper != null) {
            downloadHelper.cancel();
        }
    }

    public void buildLayout() {
        int margin;

        endCardView = new EndCardView(context);
        endCardView.bind(adInfo, config, new EndCardListener(this));
        endCardView.setVisibility(GONE);
        endCardView.setBackgroundColor(0x80000000);
        FrameLayout.LayoutParams endCardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        endCardParams.gravity = Gravity.CENTER;
        addView(endCardView, endCardParams);

        playIcon = new ImageView(context);
        pauseIcon = new ImageView(context);
        playIcon.setImageBitmap(StarBitmaps.PLAY.getBitmap());
        pauseIcon.setImageBitmap(StarBitmaps.PAUSE.getBitmap());
        final int iconSize = NagaUtils.dpToPxRounded(24, context);
        FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        margin = NagaUtils.dpToPxRounded(22, context);
        int right = NagaUtils.dpToPxRounded(15, context);
        playParams.setMargins(0, margin, right, 0);
        playParams.gravity = Gravity.TOP | Gravity.END;
        addView(playIcon, playParams);
        FrameLayout.LayoutParams pauseParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        pauseParams.setMargins(0, margin, right, 0);
        pauseParams.gravity = Gravity.TOP | Gravity.END;
        addView(pauseIcon, pauseParams);
        playIcon.setOnClickListener(new PlayIconClickListener(this));
        pauseIcon.setOnClickListener(new PlayerClickListener(this));
        if (videoView.getAutoPlay() == 1) {
            playIcon.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.VISIBLE);
            pauseIcon.setVisibility(View.GONE);
        }

        countdownText = new TextView(context);
        countdownText.setVisibility(View.GONE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(0x80707070);
        countdownText.setBackground(gradientDrawable);
        countdownText.setGravity(Gravity.CENTER);
        countdownText.setTextColor(0x80FFFFFF);
        countdownText.setTextSize(13);
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxRounded(24, context), NagaUtils.dpToPxRounded(24, context));
        countdownParams.gravity = Gravity.TOP | Gravity.START;
        margin = NagaUtils.dpToPxRounded(22, context);
        int left = NagaUtils.dpToPxRounded(13, context);
        countdownParams.setMargins(left, margin, 0, 0);
        addView(countdownText, countdownParams);

        final int adLabelMargin = NagaUtils.dpToPxRounded(8, context);
        adLabel = new AdLabel(context);
        FrameLayout.LayoutParams adLabelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adLabelParams.gravity = Gravity.BOTTOM | Gravity.END;
        adLabelParams.setMargins(0, 0, adLabelMargin, adLabelMargin);
        addView(adLabel, adLabelParams);

        final int bottomBannerMargin = NagaUtils.dpToPxRounded(10, context);
        bottomBanner = new RelativeLayout(context);
        if (endCardCountdown >= 0) {
            bottomBanner.setBackgroundColor(0xd8ffffff);
            FrameLayout.LayoutParams bannerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, NagaUtils.dpToPxRounded(80, context));
            bannerParam.gravity = Gravity.BOTTOM;
            addView(bottomBanner, bannerParam);

            if (endCardCountdown > 0) {
                bottomBanner.setVisibility(View.GONE);
            } else {
                updateLabelMargin(NagaUtils.dpToPxRounded(80, context));
            }
            bottomBanner.setOnTouchListener(new BannerTouchListener(this));
            bottomBanner.setOnClickListener(new BannerClickListener(this));

            // Banner icon
            NagaRoundLayout iconFrame = new NagaRoundLayout(context);
            int iconId = ViewUtils.generateViewId();
            iconFrame.setId(iconId);
            iconFrame.setRadius(NagaUtils.dipToPx(5, context));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewLoader logoLoader = NagaUtils.newHelper(context);
            logoLoader.adId = config.loader.iconUrl;
            logoLoader.bindView(icon);
            final int iconSizePx = NagaUtils.dpToPxRounded(54, context);
            iconFrame.addView(icon, new RelativeLayout.LayoutParams(iconSizePx, iconSizePx));
            RelativeLayout.LayoutParams iconLayout = new RelativeLayout.LayoutParams(-2, -2);
            iconLayout.leftMargin = bottomBannerMargin;
            iconLayout.addRule(RelativeLayout.CENTER_VERTICAL);
            bottomBanner.addView(iconFrame, iconLayout);

            // Banner button
            ProgressButton progressButton = new ProgressButton(context);
            progressButton.setProgressColor(0xFF70B54A);
            progressButton.setProgressTextColor(0xFF4C7324);
            progressButton.setBorder(NagaUtils.dpToPxRounded(1, context), 0xFFF8A337);
            progressButton.setCornerRadius(NagaUtils.dpToPxExact(5, context));
            int buttonId = ViewUtils.generateViewId();
            progressButton.setId(buttonId);
            progressButton.setClickable(false);
            progressButton.setAllCaps(false);
            progressButton.setTextColor(0xFFF8A337);
            progressButton.setText(config.loader.buttonText);
            progressButton.setTextSize(15);
            progressButton.setGravity(Gravity.CENTER);
            progressButton.setPadding(NagaUtils.dpToPxRounded(5, context), 0, NagaUtils.dpToPxRounded(5, context), 0);
            progressButton.setLines(1);
            progressButton.setEllipsize(TextUtils.TruncateAt.END);
            GradientDrawable myGrad2 = new GradientDrawable();
            myGrad2.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
            myGrad2.setStroke(NagaUtils.dpToPxRounded(1, context), 0xFFF8A337);
            myGrad2.setColor(0xffffffff);
            progressButton.setBackground(myGrad2);
            RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams(NagaUtils.dpToPxRounded(108, context),
                    NagaUtils.dpToPxRounded(36, context));
            buttonLayout.rightMargin = bottomBannerMargin;
            buttonLayout.addRule(RelativeLayout.CENTER_VERTICAL);
            buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            bottomBanner.addView(progressButton, buttonLayout);
            progressButton.setOnTouchListener(new ButtonTouchListener(this));
            if (downloadHelper == null) {
                progressButton.setOnClickListener(new DownloadClickListener(this, progressButton));
                downloadHelper = new DownloadHelper(context, adInfo, config);
                downloadHelper.bindButton(progressButton);
            }

            // Banner title and message
            LinearLayout titleLayout = new LinearLayout(context);
            titleLayout.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
            titleParams.leftMargin = bottomBannerMargin;
            titleParams.rightMargin = bottomBannerMargin;
            titleParams.addRule(RelativeLayout.RIGHT_OF, iconId);
            titleParams.addRule(RelativeLayout.LEFT_OF, buttonId);
            titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
            bottomBanner.addView(titleLayout, titleParams);
            TextView banner_text1 = new TextView(context);
            banner_text1.setTextColor(0xff414141);
            banner_text1.setGravity(Gravity.CENTER_VERTICAL);
            banner_text1.setText(config.loader.title);
            banner_text1.setLines(1);
            banner_text1.setEllipsize(TextUtils.TruncateAt.END);
            banner_text1.setTextSize(16);
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(-1, -2);
            titleLayout.addView(banner_text1, p1);
            TextView banner_text2 = new TextView(context);
            banner_text2.setTextColor(0xff414141);
            banner_text2.setGravity(Gravity.CENTER_VERTICAL);
            banner_text2.setText(config.loader.description);
            banner_text2.setLines(1);
            banner_text2.setEllipsize(TextUtils.TruncateAt.END);
            banner_text2.setTextSize(12);
            LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(-1, -2);
            p2.topMargin = bottomBannerMargin;
            titleLayout.addView(banner_text2, p2);
        }

        skipButton = new TextView(context);
        if (skipCountdown != 0) {
            skipButton.setVisibility(View.GONE);
        }
        GradientDrawable skipDrawable = new GradientDrawable();
        skipDrawable.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
        skipDrawable.setColor(0x80707070);
        skipButton.setBackground(skipDrawable);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextColor(0x80FFFFFF);
        skipButton.setTextSize(15);
        skipButton.setText(StringDecoder.decode(""));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxRounded(52, context), NagaUtils.dpToPxRounded(24, context));
        skipParams.gravity = Gravity.TOP | Gravity.END;
        margin = NagaUtils.dpToPxRounded(22, context);
        right = NagaUtils.dpToPxRounded(46, context);
        skipParams.setMargins(0, margin, right, 0);
        addView(skipButton, skipParams);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }

    public void showSkipButton() {
        DefaultVideoPlayer videoPlayer = (DefaultVideoPlayer) videoView.getPlayer();
        videoPlayer.stop();
        skipButton.setVisibility(View.VISIBLE);
    }

    public void onCountdownTick(int leftMS, int totalLengthMS) {
        final int seconds = (int) Math.ceil((totalLengthMS - leftMS) / 1000.);
        if (seconds < countdownSeconds) {
            countdownSeconds = seconds;
            countdownText.setText(String.valueOf(seconds));
            countdownText.setVisibility(VISIBLE);
            if (canSkip && (skipCountdown--) <= 0) {
                if (skipButton.getVisibility() != View.VISIBLE) {
                    skipButton.setVisibility(View.VISIBLE);
                }
            }
            if ((endCardCountdown--) <= 0) {
                if (bottomBanner.getVisibility() != View.VISIBLE) {
                    bottomBanner.setVisibility(View.VISIBLE);
                    Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(500);
                    bottomBanner.setAnimation(translateAnimation);
                    updateLabelMargin(NagaUtils.dpToPxRounded(80, context));
                }
            }
        }
    }

    public void trackEvent(String tag, String pkg) {
        reportEvent(tag, pkg);
    }

    public void trackSimpleEvent(String tag) {
        reportSimpleEvent(tag);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoView != null) {
            videoView.release();
        }
        if (endCardView != null) {
            endCardView.destroy();
        }
    }

    public final void updateLabelMargin(int bottomMargin) {
        if (adLabel != null) {
            int adLabelMargin = NagaUtils.dpToPxRounded(8, context);
            FrameLayout.LayoutParams adLabelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adLabelParams.gravity = Gravity.BOTTOM | Gravity.END;
            adLabelParams.setMargins(0, 0, adLabelMargin, adLabelMargin + bottomMargin);
            adLabel.setLayoutParams(adLabelParams);
        }
    }

    public void showEndCard(boolean responseByUser) {
        endCardShown = true;
        playIcon.setVisibility(View.GONE);
        pauseIcon.setVisibility(View.GONE);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxRounded(52, context), NagaUtils.dpToPxRounded(24, context));
        skipParams.gravity = Gravity.TOP | Gravity.END;
        int margin = NagaUtils.dpToPxRounded(22, context);
        int right = NagaUtils.dpToPxRounded(15, context);
        skipParams.setMargins(0, margin, right, 0);
        skipButton.setLayoutParams(skipParams);
        Animation bannerOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        bannerOut.setDuration(500);
        bottomBanner.setAnimation(bannerOut);
        bottomBanner.setVisibility(View.GONE);
        updateLabelMargin(0);
        if (container instanceof RewardAdCallback) {
            ((RewardAdCallback) container).onEndCardShown(responseByUser);
        }
        if (downloadHelper != null) {
            downloadHelper.cancel();
        }
        countdownText.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);
        endCardView.setVisibility(View.VISIBLE);
        videoView.setPlaceHolderVisibility(true);
        videoView.getController().setProgressVisibility(false);
        videoView.getController().setPlayButtonVisibility(false);
    }
}
