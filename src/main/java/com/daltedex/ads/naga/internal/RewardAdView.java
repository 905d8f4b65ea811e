/*
 * Drives the overlay of a rewarded video ad: the close/countdown area, the volume toggles, the
 * bottom call-to-action bar, a floating view at the top, a banner at the bottom and the end card.
 * setData reads the counters from the MediaConfig and builds the reward text, and it needs adInfo
 * already set. bindViews then needs rootView and videoView set, because it looks up the child
 * views and reads the autoplay flag. Playback then calls updateCountdown repeatedly. It reacts
 * only when a new, lower whole second is reached, and it decrements shared counters to choose what
 * to show. updateView records the chosen close-area state, which showEndCard reads later when it
 * picks the final close layout.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

import app.monitor.StringDecoder;

/**
 * config, adInfo, context and container are not declared here, so they come from BaseAdView;
 * setData assigns config, while adInfo must already be present when setData runs.
 */
public class RewardAdView extends BaseAdView {
    // display states of the close area
    private static final int LEFT_TIMER = 0;
    /**
     * The values are compared only inside this class, by updateView and showEndCard. LEFT_TIMER
     * shows only the count text; RIGHT_CLOSE shows only the description; LEFT_COUNTDOWN shows
     * both. RIGHT_TIMER shows the description with the right close button; LEFT_CLOSE shows only
     * the left close button; RIGHT_COUNTDOWN shows the count, the description and the right close
     * button. ALL_INVISIBLE, or any other value, hides everything.
     */
    private static final int RIGHT_CLOSE = 1;
    private static final int LEFT_COUNTDOWN = 2;
    private static final int RIGHT_TIMER = 3;
    private static final int LEFT_CLOSE = 4;
    private static final int ALL_INVISIBLE = 5;
    private static final int RIGHT_COUNTDOWN = 6;

    // close button
    public ImageView leftClose;
    public ImageView rightClose;
    public TextView closeDescView;
    /**
     * Stays -1 until the first successful updateView; showEndCard matches no branch for -1,
     * ALL_INVISIBLE, LEFT_CLOSE or RIGHT_TIMER, so in those states it leaves the close area as it
     * is.
     */
    public int state = -1;

    public View rootView;
    public RelativeLayout closeContainer;
    public FrameLayout leftLayout;
    public TextView countTimeView;
    public EndCardView endCardView;
    public ImageView openVolume;
    public ImageView closeVolume;
    public VideoView videoView;
    public FrameLayout bottomBar;
    public LinearLayout rightCloseLayout;
    public CtaController ctaController;
    /**
     * Starts at loader.closeSeconds and goes down by one per new second in some updateCountdown
     * branches; when it reaches 0 or less, those branches show the reward close and call setEnded.
     */
    public int closeCount;
    /**
     * Whole seconds derived from the template millisecond value; it is only decremented while that
     * value is positive, and the bar slides in once a decrement starts from 0 or less.
     */
    public int barDelay;
    /**
     * Starts at rule.maxCount and is used only in the branch where 0 < maxCount < total seconds,
     * where it counts the seconds before a close option appears.
     */
    public int leftCount;
    /**
     * Ticks the floating view waits before it is created; it is decremented on every qualifying
     * tick, even after creation, because it is the left operand of the check.
     */
    public int bannerDelay;
    public BannerView bannerView;
    /**
     * Ticks the floating view stays after creation; once it is decremented from 0 or less,
     * hideBanner runs on each tick.
     */
    public int bannerCount;
    /**
     * Mirrors bannerCount for bannerView: once a decrement starts from 0 or less, the banner is
     * hidden if it is still showing.
     */
    public int bannerHideCount;
    /**
     * Mirrors bannerDelay for bannerView: once a decrement starts from 0 or less and no banner
     * exists yet, one is created and attached at the bottom.
     */
    public int bannerShowCount;
    public FloatView floatView;
    public TouchHelper touchHelper;

    /**
     * Reward label built by setData, such as amount 10 and name "coins" giving "10coins"; it stays
     * null when the name is empty, and every branch that shows reward text checks that first.
     */
    public String countText = null;
    /**
     * Lowest remaining second seen so far. Starting at MAX_VALUE lets the first call through;
     * later calls that map to the same or a higher second do nothing, so each counter moves at
     * most once per second.
     */
    public int minCountdown = Integer.MAX_VALUE;

    /**
     * Set first thing in showEndCard; nothing shown here reads it.
     */
    public boolean isEnded;
    /**
     * Set by setEnded; every setEnded call from updateCountdown and showEndCard checks it first,
     * so those paths report at most once.
     */
    public boolean isSkipped;

    public RewardAdView(Context context) {
        super(context);
    }

    /**
     * Copies the counters out of the loader config before any tick runs. Missing playConfig or
     * limitConfig leaves the matching banner counters at 0. Reward text joins amount and name with
     * no separator, and the amount is dropped when it is 0 or negative.
     */
    @Override
    public void setData(MediaConfig config) throws AdException {
        this.config = config;
        closeCount = this.config.loader.closeSeconds;
        leftCount = this.config.loader.rule.maxCount;
        // Integer division truncates, so a template value of 2500 gives barDelay 2, and any value
        // from -999 to 999 gives 0.
        barDelay = this.config.template.getInt(StringDecoder.decode("QVkFU15tUwcWalNHEVFRSmhECFtU")) / 1000;
        AdPlayConfig playConfig = this.config.loader.playConfig;
        if (playConfig != null) {
            bannerDelay = playConfig.delay;
            bannerCount = playConfig.count;
        }
        AdLimitConfig limitConfig = this.config.loader.limitConfig;
        if (limitConfig != null) {
            bannerShowCount = limitConfig.showLimit;
            bannerHideCount = limitConfig.hideLimit;
        }
        final AdRequestInfo adRequestInfo = adInfo.requestInfo;
        if (adRequestInfo != null) {
            final int amount = adRequestInfo.rewardAmount;
            final String name = adRequestInfo.rewardName;
            if (!TextUtils.isEmpty(name)) {
                if (amount <= 0) {
                    countText = name;
                } else {
                    countText = amount + name;
                }
            }
        }
    }

    /**
     * Must run after rootView and videoView are assigned, and after setData, since it reads config
     * and adInfo. It wires the close area, the volume toggles, the bottom bar and its CTA button,
     * then creates the touch helper last.
     */
    public void bindViews() {
        endCardView = rootView.findViewById(R.id.end_card);
        endCardView.bind(adInfo, config, new EndCardCallback(this));
        closeContainer = rootView.findViewById(R.id.close_container);
        leftLayout = rootView.findViewById(R.id.left_layout);
        countTimeView = rootView.findViewById(R.id.count_time);
        leftClose = rootView.findViewById(R.id.left_close);
        closeDescView = rootView.findViewById(R.id.close_desc);
        rightClose = rootView.findViewById(R.id.right_close);
        rightCloseLayout = rootView.findViewById(R.id.right_close_layout);
        // Starts with the whole close area hidden; updateCountdown picks the first visible state
        // on its first tick.
        updateView(ALL_INVISIBLE, "", "");
        // Both close buttons share one bitmap and one listener, so a tap on either closes the same
        // way.
        Bitmap bitmap = StarBitmaps.closeIcon.get();
        leftClose.setImageBitmap(bitmap);
        rightClose.setImageBitmap(bitmap);
        leftClose.setOnClickListener(closeClickListener);
        rightCloseLayout.setOnClickListener(closeClickListener);


        openVolume = rootView.findViewById(R.id.open_volume);
        closeVolume = rootView.findViewById(R.id.close_volume);
        openVolume.setImageBitmap(StarBitmaps.openVolumeIcon.get());
        closeVolume.setImageBitmap(StarBitmaps.closeVolumeIcon.get());
        openVolume.setOnClickListener(new OpenVolumeClickListener(this));
        closeVolume.setOnClickListener(new CloseVolumeClickListener(this));
        // With autoplay 1 only closeVolume is shown, otherwise only openVolume; the two are never
        // visible together here.
        int autoPlay = videoView.getAutoPlay();
        if (autoPlay == 1) {
            openVolume.setVisibility(GONE);
            closeVolume.setVisibility(VISIBLE);
        } else {
            openVolume.setVisibility(VISIBLE);
            closeVolume.setVisibility(GONE);
        }

        bottomBar = rootView.findViewById(R.id.bottom_bar);
        // With layoutStyle 1 the whole bar gets no touch or click handlers; instead the icon,
        // title and description area each get them further down. Any other layoutStyle makes the
        // whole content area, or for style 0 the whole bottomBar, the target.
        final int layoutStyle = config.loader.layoutStyle;
        final View bar;
        // Style 1 inflates the first bar layout and targets its content_layout; any other style
        // inflates the second layout and targets the bottomBar container itself.
        if (config.loader.style == 1) {
            bar = LayoutInflater.from(context).inflate(R.layout.__naga__reward_bar_1, bottomBar);
            RelativeLayout contentLayout = bar.findViewById(R.id.content_layout);
            if (layoutStyle != 1) {
                setTouchListener(contentLayout);
                setCloseClick(contentLayout);
            }
        } else {
            bar = LayoutInflater.from(context).inflate(R.layout.__naga__reward_bar_0, bottomBar);
            if (layoutStyle != 1) {
                setTouchListener(bottomBar);
                setCloseClick(bottomBar);
            }
        }


        // A negative template value hides the bar for good and skips icon, CTA and text setup, so
        // the per-item handlers for layoutStyle 1 are never attached. 0 keeps the bar visible from
        // the start. A positive value hides it here so that updateCountdown can slide it in later.
        if (config.template.getInt(StringDecoder.decode("QVkFU15tUwcWalNHEVFRSmhECFtU")) < 0) {
            bottomBar.setVisibility(GONE);
        } else {
            if (config.template.getInt(StringDecoder.decode("QVkFU15tUwcWalNHEVFRSmhECFtU")) > 0) {
                bottomBar.setVisibility(View.GONE);
            }

            ImageView iconView = bar.findViewById(R.id.icon_image);
            ViewLoader viewLoader = NagaUtils.newHelper(context);
            viewLoader.url = config.loader.iconUrl;
            viewLoader.bindView(iconView);

            ProgressButton progressButton = bar.findViewById(R.id.cta);
            if (config.loader.style == 1) {
                // button style is 1
                progressButton.setProgressColors(new int[]{0xFFFFDF7C, 0xFFEEAC3A});
                progressButton.setProgressTextColor(0xFF8F5C19);
                progressButton.setCornerRadius(NagaUtils.dipToPx(6.5F, context));
            } else {
                progressButton.setProgressColor(0xFF70B54A);
                progressButton.setProgressTextColor(0xFF4C7324);
                progressButton.setBorder(NagaUtils.dpToPxRounded(1.0F, context), 0xFFF8A337);
                progressButton.setCornerRadius(NagaUtils.dipToPx(5.0F, context));
            }
            progressButton.setText(config.loader.ctaText);
            progressButton.setOnTouchListener(new CtaTouchListener(this));
            // Guards against a second bindViews call creating another CtaController or replacing
            // the click listener; the touch listener and the text are still reapplied.
            if (ctaController == null) {
                progressButton.setOnClickListener(new ProgressButtonClickListener(this, progressButton));
                ctaController = new CtaController(context, adInfo, config);
                // Only style 1 passes an extra click listener to the controller; style 0 binds
                // with the button alone.
                if (config.loader.style == 1) {
                    ctaController.bind(progressButton, new CtaClickListener(this, progressButton));
                } else {
                    ctaController.bind(progressButton);
                }
            }

            TextView titleView = bar.findViewById(R.id.title);
            titleView.setText(config.loader.title);
            TextView messageView = bar.findViewById(R.id.desc);
            messageView.setText(config.loader.desc);
            // These handlers are added only for layoutStyle 1, as the per-item counterpart of the
            // whole-bar handlers above.
            if (layoutStyle == 1) {
                setTouchListener(iconView);
                setCloseClick(iconView);
                setTouchListener(titleView);
                setCloseClick(titleView);
                RelativeLayout descLayout = bar.findViewById(R.id.desc_layout);
                setTouchListener(descLayout);
                setCloseClick(descLayout);
            }
        }
        touchHelper = new TouchHelper(context, new HelperCallback(this));
    }

    /**
     * Passes the text unchanged to the inherited showCta; showDesc and showTexts below do the same
     * for showDescription and updateTexts.
     */
    public void showTitle(String countText) {
        showCta(countText);
    }

    public void showDesc(String countText) {
        showDescription(countText);
    }

    public void showTexts(String first, String second) {
        updateTexts(first, second);
    }


    /**
     * Called with playback position and duration in milliseconds. sec rounds the remaining time up
     * and totalSec rounds the duration down: duration 15000 and position 3200 give sec 12 (ceil of
     * 11.8) and totalSec 15. The floating view, the banner, the bottom bar and the close area are
     * then each updated in that order, once per newly reached second.
     */
    public void updateCountdown(int position, int duration) {
        int sec = (int) Math.ceil((duration - position) / 1000.0);
        int totalSec = duration / 1000;
        // Positions inside the same second, or a position that moves back, give a sec that is not
        // lower, so the whole body is skipped and no counter moves.
        if (sec < minCountdown) {
            minCountdown = sec;
            // Floating view block, active only when the play config has a non-negative delay and a
            // positive count.
            if (config.loader.playConfig != null
                    && config.loader.playConfig.delay >= 0
                    && config.loader.playConfig.count > 0
            ) {
                // The decrement happens only once floatView exists, because of short-circuiting.
                // With count 3, the ticks after creation compare 3, 2, 1, 0, so the view hides on
                // the fourth one.
                if (floatView != null
                        && bannerCount-- <= 0
                ) {
                    hideBanner();
                }

                // float config
                if (bannerDelay-- > 0
                        || floatView != null
                ) {

                } else {
                    floatView = new FloatView(context);
                    floatView.bind(adInfo, new FloatViewListener(this));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(
                            NagaUtils.dpToPxRounded(12, context),
                            NagaUtils.dpToPxRounded(40, context),
                            NagaUtils.dpToPxRounded(12, context),
                            0
                    );
                    layoutParams.gravity = Gravity.TOP;
                    addView(floatView, layoutParams);
                }
            }

            // banner config
            if (config.loader.limitConfig != null
                    && config.loader.limitConfig.showLimit >= 0
                    && config.loader.limitConfig.hideLimit > 0
            ) {
                // Banner block, active only for a non-negative show limit and a positive hide
                // limit; it follows the same wait-then-hide counting as the floating view, using
                // bannerShowCount and bannerHideCount.
                final BannerView bannerView = this.bannerView;
                if (bannerView != null
                        && bannerHideCount-- <= 0
                ) {
                    if (bannerView != null) {
                        if (bannerView.getVisibility() != GONE) {
                            bannerView.hide();
                        }
                    }
                }

                // bannerView is never reset to null after hiding, so a banner is created at most
                // once per view.
                if (bannerShowCount-- > 0
                        || this.bannerView != null
                ) {

                } else {
                    this.bannerView = new BannerView(context);
                    this.bannerView.bind(adInfo, new BannerViewListener(this));
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    layoutParams.setMargins(
                            NagaUtils.dpToPxRounded(10, context),
                            0,
                            NagaUtils.dpToPxRounded(10, context),
                            NagaUtils.dpToPxRounded(8, context)
                    );
                    layoutParams.gravity = Gravity.BOTTOM;
                    addView(this.bannerView, layoutParams);
                }
            }

            // Runs only for a positive template value, and only then is barDelay decremented. A
            // value of 3000 gives barDelay 3, compared as 3, 2, 1 and then 0, so the bar appears
            // on the fourth tick.
            if (config.template.getInt(StringDecoder.decode("QVkFU15tUwcWalNHEVFRSmhECFtU")) > 0
                    && barDelay-- <= 0) {


                // The visibility check makes the slide-in happen at most once, unless something
                // hides the bar again. The animation moves it from one full height below up to its
                // place over 500 ms.
                if (bottomBar.getVisibility() != VISIBLE
                        && config.template.getInt(StringDecoder.decode("QVkFU15tUwcWalNHEVFRSmhECFtU")) >= 0
                ) {
                    bottomBar.setVisibility(VISIBLE);
                    TranslateAnimation mHiddenAction = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f);
                    mHiddenAction.setFillAfter(true);
                    mHiddenAction.setDuration(500);
                    bottomBar.startAnimation(mHiddenAction);
                }
            }
            // The close area now branches on rule.maxCount and closeSeconds against totalSec. In
            // the countdown states, the count text shows either the remaining video seconds or a
            // counter value, and the description carries the reward label built by
            // buildSpannableText.
            String countdownText = String.valueOf(sec);
            // A negative maxCount means no left counter. closeSeconds of 0 or less shows only the
            // video timer. closeSeconds of at least totalSec shows the timer with the reward
            // label. Anything in between counts closeCount down first.
            if (config.loader.rule.maxCount <= -1) {
                if (config.loader.closeSeconds <= 0) {
                    updateView(LEFT_TIMER, countdownText, "");
                } else if (config.loader.closeSeconds >= totalSec) {
                    // closeSeconds covers the whole video here, so the close never unlocks from
                    // this branch; it changes only when showEndCard runs.
                    if (!TextUtils.isEmpty(this.countText)) {
                        SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                        updateView(LEFT_COUNTDOWN, countdownText, sb);
                    } else {
                        updateView(LEFT_TIMER, countdownText, "");
                    }
                } else { // 0 < closeSeconds < totalSec
                    // With closeSeconds 5, totalSec 30 and a reward label, ticks one to five show
                    // 5, 4, 3, 2 and 1, and tick six switches to RIGHT_CLOSE and calls
                    // setEnded(true).
                    if (!TextUtils.isEmpty(this.countText)) {
                        // Once closeCount is 0 or less it stays there, because this branch no
                        // longer decrements it, so later ticks redraw RIGHT_CLOSE and the
                        // isSkipped guard stops repeat reports.
                        if (closeCount <= 0) {
                            CharSequence desc = buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText);
                            updateView(RIGHT_CLOSE, "", desc);
                            if (!isSkipped) {
                                setEnded(true);
                            }
                        } else {
                            SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                            updateView(LEFT_COUNTDOWN, String.valueOf(closeCount), sb);
                            closeCount--;
                        }
                    } else {
                        if (closeCount <= 0) {
                            updateView(LEFT_TIMER, countdownText, "");
                            if (!isSkipped) {
                                setEnded(true);
                            }
                        } else {
                            updateView(LEFT_TIMER, countdownText, "");
                            closeCount--;
                        }
                    }
                }
            } else if (config.loader.rule.maxCount == 0) {
                // maxCount 0 shows a close option at once. The only exception is a negative
                // closeSeconds with a reward label, which shows the right close with that label
                // instead.
                if (config.loader.closeSeconds == 0) {
                    updateView(LEFT_CLOSE, "", "");
                } else if (config.loader.closeSeconds <= -1) {
                    if (!TextUtils.isEmpty(this.countText)) {
                        updateView(RIGHT_TIMER, "", buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText));
                    } else {
                        updateView(LEFT_CLOSE, "", "");
                    }
                } else if (config.loader.closeSeconds >= totalSec) {
                    updateView(LEFT_CLOSE, "", "");
                } else {
                    // The close button is already visible, but the reward is reported only once
                    // closeCount reaches 0 or less, so early closes come before setEnded.
                    if (closeCount <= 0 && !isSkipped) {
                        setEnded(true);
                    }
                    updateView(LEFT_CLOSE, "", "");
                    closeCount--;
                }

            } else if (config.loader.rule.maxCount >= totalSec) {
                // maxCount at or above the video length: only a closeSeconds shorter than the
                // video unlocks a reward close; otherwise the remaining video seconds are shown
                // with either the reward label or a fixed decoded label.
                if (config.loader.closeSeconds > 0 && config.loader.closeSeconds < totalSec) {
                    if (!TextUtils.isEmpty(this.countText)) {
                        if (closeCount <= 0) {
                            CharSequence desc = buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText);
                            updateView(RIGHT_CLOSE, "", desc);
                            if (!isSkipped) {
                                setEnded(true);
                            }
                        } else {
                            SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                            updateView(LEFT_COUNTDOWN, String.valueOf(closeCount), sb);
                            closeCount--;
                        }
                    } else {
                        // Without a reward label, reaching 0 reports the reward but does not call
                        // updateView, so the last timer text stays on screen.
                        if (closeCount <= 0) {
                            if (!isSkipped) {
                                setEnded(true);
                            }
                        } else {
                            updateView(LEFT_TIMER, countdownText, "");
                            closeCount--;
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(this.countText)) {
                        SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                        updateView(LEFT_COUNTDOWN, countdownText, sb);
                    } else {
                        updateView(LEFT_COUNTDOWN, countdownText, StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                    }
                }
            } else { // 0 < maxCount < totalSec
                // 0 < maxCount < totalSec: leftCount counts the seconds before a close appears.
                // closeSeconds of 0, closeSeconds above totalSec, or a negative closeSeconds
                // without a label all end in LEFT_CLOSE. A negative closeSeconds with a label ends
                // in RIGHT_TIMER and never reports.
                if (config.loader.closeSeconds == 0) {
                    if (leftCount <= 0) {
                        updateView(LEFT_CLOSE, "", "");
                    } else {
                        updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                        leftCount--;
                    }
                } else if (config.loader.closeSeconds <= -1) {
                    if (!TextUtils.isEmpty(this.countText)) {
                        if (leftCount <= 0) {
                            updateView(RIGHT_TIMER, "", buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText));
                        } else {
                            SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                            updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), sb);
                            leftCount--;
                        }
                    } else {
                        if (leftCount <= 0) {
                            updateView(LEFT_CLOSE, "", "");
                        } else {
                            updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                            leftCount--;
                        }
                    }
                } else if (config.loader.closeSeconds > totalSec) {
                    if (leftCount <= 0) {
                        updateView(LEFT_CLOSE, "", "");
                    } else {
                        updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                        leftCount--;
                    }
                } else if (config.loader.closeSeconds >= config.loader.rule.maxCount) {
                    // Here maxCount ≤ closeSeconds ≤ totalSec. With maxCount 3, closeSeconds 5 and
                    // a label: ticks one to three show 5, 4, 3 in LEFT_COUNTDOWN. Ticks four and
                    // five show 2 and 1 in RIGHT_COUNTDOWN. Tick six calls setEnded and shows
                    // RIGHT_TIMER.
                    if (!TextUtils.isEmpty(this.countText)) {
                        if (leftCount <= 0) {
                            // leftCount has run out, so the right close is available while
                            // closeCount keeps counting toward the reward.
                            if (closeCount <= 0) {
                                CharSequence desc = buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText);
                                if (!isSkipped) {
                                    setEnded(true);
                                }
                                updateView(RIGHT_TIMER, "", desc);
                            } else {
                                SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                                updateView(RIGHT_COUNTDOWN, String.valueOf(closeCount), sb);
                                closeCount--;
                            }
                        } else {
                            // Both counters fall together, and the count text shows closeCount
                            // rather than leftCount.
                            SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                            updateView(LEFT_COUNTDOWN, String.valueOf(closeCount), sb);
                            leftCount--;
                            closeCount--;
                        }
                    } else {
                        // Without a label the left close appears once leftCount runs out;
                        // closeCount keeps falling below 0, and the reward is reported on the
                        // first tick where it is 0 or less.
                        if (leftCount <= 0) {
                            if (closeCount <= 0 && !isSkipped) {
                                setEnded(true);
                            }
                            updateView(LEFT_CLOSE, "", "");
                            closeCount--;
                        } else {
                            updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                            leftCount--;
                            closeCount--;
                        }
                    }
                } else { // config.loader.closeSeconds < config.loader.rule.maxCount
                    // Here closeSeconds < maxCount. With maxCount 5, closeSeconds 2 and a label:
                    // ticks one and two show 2 and 1. Ticks three to five report once and show
                    // RIGHT_CLOSE while leftCount falls to 0. Tick six shows RIGHT_TIMER.
                    if (!TextUtils.isEmpty(this.countText)) {
                        if (closeCount <= 0) {
                            CharSequence desc = buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + this.countText);
                            if (leftCount <= 0) {
                                updateView(RIGHT_TIMER, "", desc);
                            } else {
                                if (!isSkipped) {
                                    setEnded(true);
                                }
                                updateView(RIGHT_CLOSE, "", desc);
                                leftCount--;
                            }
                        } else {
                            SpannableStringBuilder sb = buildSpannableText(StringDecoder.decode("0Jfz06G81OnL3byAhIqn"), this.countText);
                            updateView(LEFT_COUNTDOWN, String.valueOf(closeCount), sb);
                            closeCount--;
                            leftCount--;
                        }
                    } else {
                        // Without a label the reward is reported as soon as closeCount is spent,
                        // while the left counter keeps running, and the left close appears only
                        // when leftCount is also spent.
                        if (closeCount <= 0) {
                            if (leftCount <= 0) {
                                updateView(LEFT_CLOSE, "", "");
                            } else {
                                if (!isSkipped) {
                                    setEnded(true);
                                }
                                updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                                closeCount--;
                                leftCount--;
                            }
                        } else {
                            updateView(LEFT_COUNTDOWN, String.valueOf(leftCount), StringDecoder.decode("0Jfz06G81OnL0LeEiKOd"));
                            closeCount--;
                            leftCount--;
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to the end card. The argument goes both to onRewardStateChanged and, unless
     * setEnded already ran, to setEnded, so the end card can decide the reported outcome when
     * playback did not.
     */
    public void showEndCard(boolean state) {
        isEnded = true;
        hideBanner();
        // hideBanner only handles the floating view, so the bottom banner is hidden separately
        // here.
        if (bannerView != null && bannerView.getVisibility() != GONE) {
            bannerView.hide();
        }
        openVolume.setVisibility(GONE);
        closeVolume.setVisibility(GONE);
        // Maps each state from playback onto its end-card form. The timer becomes the left close,
        // and RIGHT_CLOSE becomes RIGHT_TIMER with its current description text. RIGHT_COUNTDOWN
        // becomes the left close. Other states stay as they are.
        if (this.state == LEFT_TIMER) {
            updateView(LEFT_CLOSE, "", "");
        } else if (this.state == RIGHT_CLOSE) {
            updateView(RIGHT_TIMER, "", closeDescView.getText());
        } else if (this.state == LEFT_COUNTDOWN) {
            CharSequence desc = closeDescView.getText();
            // The description is tested for a decoded substring. If it is absent, the reward close
            // with the label is shown; otherwise, or if there is no text, only the left close is
            // shown.
            if (desc != null && !desc.toString().contains(StringDecoder.decode("0rXS36af"))) {
                updateView(RIGHT_TIMER, "", buildSpannableText("", StringDecoder.decode("0ofT3r+F1Njz") + countText));
            } else {
                updateView(LEFT_CLOSE, "", "");
            }
        } else if (this.state == RIGHT_COUNTDOWN) {
            updateView(LEFT_CLOSE, "", "");
        }
        // Slides the bar down by its own height, then hides it, clears its children and makes it
        // unclickable. The bar cannot be shown again after this because its views are gone.
        if (bottomBar.getVisibility() != GONE) {
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f);
            mHiddenAction.setFillAfter(true);
            mHiddenAction.setDuration(500);
            bottomBar.startAnimation(mHiddenAction);
            bottomBar.setVisibility(GONE);
            bottomBar.removeAllViews();
            bottomBar.setClickable(false);
        }

        // The container is notified only if it implements VideoAdListener; otherwise the outcome
        // is dropped silently, apart from setEnded below.
        if (container instanceof VideoAdListener) {
            ((VideoAdListener) container).onRewardStateChanged(state);
        }
        if (!isSkipped) {
            setEnded(state);
        }
        // CTA controllers are released before the end card becomes visible; then the video
        // placeholder is shown and its progress bar and play button are hidden.
        releaseTimers();
        endCardView.setVisibility(VISIBLE);
        videoView.setPlaceHolderVisibility(true);
        videoView.getController().setProgressVisibility(false);
        videoView.getController().setPlayButtonVisibility(false);
    }

    /**
     * Acts on floatView only, not bannerView. It does nothing when the view was never created, is
     * already hidden, or has no content view. Otherwise it slides the view up by 1.8 times its
     * height over 500 ms and then hides it.
     */
    public final void hideBanner() {
        if (floatView == null) {
            return;
        }
        if (floatView.getVisibility() != GONE
                && floatView.contentView != null
                && floatView.getVisibility() == VISIBLE
        ) {
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.8f);
            mHiddenAction.setDuration(500);
            mHiddenAction.setFillAfter(true);
            floatView.startAnimation(mHiddenAction);
            floatView.setVisibility(GONE);
        }
    }

    /**
     * Sets the close-area views for one state and records it in state. Any exception is swallowed,
     * for example when it is called before bindViews has found the views, and state then keeps its
     * old value.
     */
    public final void updateView(int state, String leftTimer, CharSequence countDown) {
        try {
            if (state == LEFT_TIMER) {
                leftLayout.setVisibility(VISIBLE);
                countTimeView.setVisibility(VISIBLE);
                countTimeView.setText(leftTimer);
                leftClose.setVisibility(GONE);
                closeDescView.setVisibility(GONE);
                rightClose.setVisibility(GONE);
            } else if (state == RIGHT_CLOSE) {
                leftLayout.setVisibility(GONE);
                countTimeView.setVisibility(GONE);
                leftClose.setVisibility(GONE);
                closeDescView.setVisibility(VISIBLE);
                closeDescView.setText(countDown);
                rightClose.setVisibility(GONE);
            } else if (state == LEFT_COUNTDOWN) {
                leftLayout.setVisibility(VISIBLE);
                countTimeView.setVisibility(VISIBLE);
                countTimeView.setText(leftTimer);
                leftClose.setVisibility(GONE);
                closeDescView.setVisibility(VISIBLE);
                closeDescView.setText(countDown);
                rightClose.setVisibility(GONE);
            } else if (state == RIGHT_TIMER) {
                // showCloseBackground runs before rightClose is made visible, so its visibility
                // check still sees the state from before this call.
                showCloseBackground(countDown);
                leftLayout.setVisibility(GONE);
                leftLayout.setVisibility(GONE);
                countTimeView.setVisibility(GONE);
                leftClose.setVisibility(GONE);
                closeDescView.setVisibility(VISIBLE);
                rightClose.setVisibility(VISIBLE);
            } else if (state == LEFT_CLOSE) {
                // The scaled layout is computed only when the scale is above 1 and the button is
                // not yet showing. Every value is set absolutely, so showing the button again
                // gives the same result.
                if (config.loader.scale > 1.0F) {
                    if (leftClose.getVisibility() != VISIBLE) {
                        ViewGroup.LayoutParams closeLayoutParams = leftClose.getLayoutParams();
                        FrameLayout.LayoutParams leftCloseParams = (FrameLayout.LayoutParams) closeLayoutParams;
                        final int closeSize = NagaUtils.dpToPxRounded(21, context);
                        final int leftCloseSize = (int) (closeSize * config.loader.scale);
                        final int marginSize = leftCloseSize - closeSize;
                        final int minMagin = NagaUtils.dpToPxRounded(10, context);
                        final int adjustPadding = NagaUtils.dpToPxRounded(3, context);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) closeContainer.getLayoutParams();
                        // At 1 px per dp and scale 3, the icon is 63 and marginSize is 42. Half of
                        // that, 21, exceeds 10, so the margins are 0 and the size is 63 − 11 = 52.
                        // Padding is 13 on left and top and 3 + 52 − 21 − 10 = 24 on right and
                        // bottom.
                        if ((marginSize / 2) > minMagin) {
                            layoutParams.leftMargin = 0;
                            layoutParams.topMargin = 0;
                            int adjustSize = leftCloseSize - (marginSize / 2 - minMagin);
                            int padding = adjustPadding + minMagin;
                            leftCloseParams.width = leftCloseParams.height = adjustSize;
                            leftClose.setLayoutParams(leftCloseParams);
                            closeContainer.setLayoutParams(layoutParams);
                            leftClose.setPadding(padding, padding, adjustPadding + adjustSize - closeSize - minMagin, adjustPadding + adjustSize - closeSize - minMagin);
                        } else {
                            // At scale 2, the icon is 42 and half the margin is exactly 10, which
                            // is not above 10, so the margins are 0, the size is 42 and the
                            // padding is 13 on every side.
                            layoutParams.leftMargin = minMagin - marginSize / 2;
                            layoutParams.topMargin = minMagin - marginSize / 2;
                            leftCloseParams.width = leftCloseParams.height = leftCloseSize;
                            leftClose.setLayoutParams(leftCloseParams);
                            closeContainer.setLayoutParams(layoutParams);
                            leftClose.setPadding(adjustPadding + marginSize / 2, adjustPadding + marginSize / 2, adjustPadding + marginSize / 2, adjustPadding + marginSize / 2);
                        }
                    }
                }
                leftLayout.setVisibility(VISIBLE);
                countTimeView.setVisibility(GONE);
                leftClose.setVisibility(VISIBLE);
                closeDescView.setVisibility(GONE);
                rightClose.setVisibility(GONE);
            } else if (state == RIGHT_COUNTDOWN) {
                showCloseBackground(countDown);
                leftLayout.setVisibility(VISIBLE);
                countTimeView.setVisibility(VISIBLE);
                countTimeView.setText(leftTimer);
                closeDescView.setVisibility(VISIBLE);
                rightClose.setVisibility(VISIBLE);
            } else {
                leftLayout.setVisibility(GONE);
                countTimeView.setVisibility(GONE);
                leftClose.setVisibility(GONE);
                closeDescView.setVisibility(GONE);
                rightClose.setVisibility(GONE);
            }
            // Reached only if no view call threw, so state always describes what was last fully
            // applied.
            this.state = state;
        } catch (Exception e) {
        }
    }

    /**
     * Gives the description a translucent grey background with rounded corners. The radii array
     * runs top-left, top-right, bottom-right, bottom-left, so only the two left corners are
     * rounded and the pill joins the close button on its right. It also enlarges the right close
     * when the scale is above 1.
     */
    public final void showCloseBackground(CharSequence desc) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0x4D4B4A4A);
        int radius = NagaUtils.dipToPx(10F, context);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0.0F, 0.0F, 0.0F, 0.0F, radius, radius});
        closeDescView.setBackground(gradientDrawable);
        closeDescView.setText(desc);

        if (config.loader.scale > 1.0F) {
            // As with the left close, the resize runs only while the button is not yet visible.
            // lp.width is increased rather than set, so each run adds to the previous width.
            if (rightClose.getVisibility() != VISIBLE) {
                final int minCloseSize = NagaUtils.dpToPxRounded(18, context);
                final int closeSize = (int) (minCloseSize * config.loader.scale);
                final int minPadding = NagaUtils.dpToPxRounded(10, context);
                final int paddingLeft = NagaUtils.dpToPxRounded(5, context);
                final int adjustPadding = NagaUtils.dpToPxRounded(4, context);
                RelativeLayout.LayoutParams containerLayoutParams = (RelativeLayout.LayoutParams) rightCloseLayout.getLayoutParams();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rightClose.getLayoutParams();
                // At 1 px per dp and scale 2, closeSize is 36 and marginSize is 9, which exceeds
                // 5. Because 9 is not above 10, the icon is 36 − 4 = 32 with a top margin of 10 −
                // 7 = 3. At scale 1.4, closeSize is 25 and marginSize is 3, giving a description
                // padding of 2 and a top margin of 7.
                final int marginSize = (closeSize - minCloseSize) / 2;
                if (marginSize > paddingLeft) {
                    int closeIconSize;
                    closeDescView.setPadding(paddingLeft, 0, 0, 0);
                    lp.width += paddingLeft;
                    rightClose.setLayoutParams(lp);
                    rightClose.setPadding(adjustPadding + paddingLeft, adjustPadding, adjustPadding, adjustPadding);
                    if (marginSize > minPadding) {
                        closeIconSize = closeSize - (marginSize - minPadding);
                    } else {
                        closeIconSize = closeSize - (marginSize - paddingLeft);
                    }
                    containerLayoutParams.height = containerLayoutParams.width = closeIconSize;
                    containerLayoutParams.topMargin = minPadding - (closeIconSize - minCloseSize) / 2;
                    rightCloseLayout.setLayoutParams(containerLayoutParams);
                } else {
                    closeDescView.setPadding(paddingLeft - marginSize, 0, 0, 0);
                    lp.width += marginSize;
                    rightClose.setLayoutParams(lp);
                    rightClose.setPadding(adjustPadding + marginSize, adjustPadding, adjustPadding, adjustPadding);
                    containerLayoutParams.height = containerLayoutParams.width = closeSize;
                    containerLayoutParams.topMargin = minPadding - marginSize;
                    rightCloseLayout.setLayoutParams(containerLayoutParams);
                }
            }
        }
    }

    /**
     * Sets isSkipped even when the container does not listen, which blocks every later guarded
     * call. The flag is then forwarded through onMuteChanged, the callback that both
     * updateCountdown and showEndCard use to report the outcome.
     */
    public final void setEnded(boolean ended) {
        isSkipped = true;
        if (container instanceof VideoAdListener) {
            ((VideoAdListener) container).onMuteChanged(ended);
        }
    }

    /**
     * Casts the player to DefaultVideoPlayer, which throws for any other player type. It then
     * shows the left close so the user can leave while paused.
     */
    public void pausePlayback() {
        ((DefaultVideoPlayer) videoView.getPlayer()).pausePlayer();
        updateView(LEFT_CLOSE, "", "");
    }

    /**
     * The null checks cover destroy running before bindViews or before a video view was assigned;
     * the base class is torn down first.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (videoView != null) {
            videoView.stop();
        }
        if (endCardView != null) {
            endCardView.release();
        }
    }

    /**
     * Releases the CTA controllers of the bottom bar and of the banner, if they exist. showEndCard
     * and notifyClosed both call it before the view leaves the screen.
     */
    public final void releaseTimers() {
        if (ctaController != null) {
            ctaController.release();
        }
        if (bannerView != null) {
            if (bannerView.ctaController != null) {
                bannerView.ctaController.release();
            }
        }
    }


    /**
     * The prefix is white at about 85% opacity, and the suffix gets a yellow-to-orange
     * GradientSpan. With prefix "A" and suffix "10coins", the spans cover [0,1) and [1,8). With an
     * empty prefix, the gradient starts at 0.
     */
    public final SpannableStringBuilder buildSpannableText(String prefix, String suffix) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
            sb.setSpan(new ForegroundColorSpan(0xD9FFFFFF), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(suffix);
            // The suffix span starts at prefix.length(), which matches where the suffix was
            // appended only because an empty prefix adds nothing.
            sb.setSpan(new GradientSpan(0xFFEFD454, 0xFFF0A92C), prefix.length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before bindViews
     * attaches it to both close buttons.
     */
    public OnClickListener closeClickListener = new CloseClickListener(this);

    /**
     * Static entry point for close handling: it frees the CTA controllers before telling a
     * listening container that the ad closed.
     */
    public static void notifyClosed(RewardAdView ad) {
        ad.releaseTimers();
        if (ad.container instanceof VideoAdListener) {
            ((VideoAdListener) ad.container).onAdClosed();
        }
    }

    /**
     * Despite the name, it installs a BottomBarClickListener; bindViews uses it on the bar or its
     * parts according to style and layoutStyle.
     */
    public final void setCloseClick(View view) {
        view.setOnClickListener(new BottomBarClickListener(this));
    }

    /**
     * Installs a CtaOverlayTouchListener; bindViews always pairs it with setCloseClick on the same
     * view.
     */
    public final void setTouchListener(View view) {
        view.setOnTouchListener(new CtaOverlayTouchListener(this));
    }

}
