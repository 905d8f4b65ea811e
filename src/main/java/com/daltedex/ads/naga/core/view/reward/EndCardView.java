/*
 * Builds the end card of a reward ad and wires its touches, clicks and call-to-action animations.
 * bind chooses between two layouts: a full-size web view for an HTML creative, or a native card
 * with image, title, description, optional rating and a ProgressButton. Separate listener classes
 * reach the view's state through the public static accessors at the bottom, and they share fields
 * such as elapsedTime, progressPoints, canSkip and clickable. bind must run before
 * playCtaAnimation or refreshButtonStyle, because both read adData, ctaButton and buttonBinder.
 * release stops the animations, and detaching from the window releases the button binder.
 */
package com.daltedex.ads.naga.core.view.reward;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.internal.AdInfo;
import com.daltedex.ads.naga.internal.AnimationHandler;
import com.daltedex.ads.naga.internal.ButtonBinder;
import com.daltedex.ads.naga.internal.Callback2;
import com.daltedex.ads.naga.internal.EndCardAnimatorListener;
import com.daltedex.ads.naga.internal.EndCardClickDetector;
import com.daltedex.ads.naga.internal.EndCardClickListener;
import com.daltedex.ads.naga.internal.EndCardClickListener2;
import com.daltedex.ads.naga.internal.EndCardPreDrawListener;
import com.daltedex.ads.naga.internal.EndCardRepeatListener;
import com.daltedex.ads.naga.internal.EndCardWebViewClient;
import com.daltedex.ads.naga.internal.LayoutTouchListener;
import com.daltedex.ads.naga.internal.MediaConfig;
import com.daltedex.ads.naga.internal.NagaUtils;
import com.daltedex.ads.naga.internal.ViewLoader;
import com.daltedex.ads.naga.internal.ViewTouchListener;
import com.daltedex.ads.naga.internal.ViewUtils;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.daltedex.ads.naga.core.view.widget.RatingBar;

import app.monitor.StringDecoder;

import java.util.List;

public class EndCardView extends FrameLayout {

    public EndCardView(Context context) {
        super(context, null, 0);

        // Kept in its own field so bind and the static helpers can build child views without
        // calling getContext.
        this.context = context;
    }

    public Context context;

    public MediaConfig adData;

    /**
     * Set by release and cleared again by bind; read by listeners through isReleased.
     */
    public boolean released;

    /**
     * Only read or replaced through getProgressPoints and setProgressPoints, so its contents are
     * decided by the listener classes.
     */
    public List<Integer> progressPoints;

    public boolean clickable;

    public boolean canSkip;

    public AdInfo adSession;

    public EndCardListener listener;

    /**
     * Created only by playCtaAnimation for animation type 1; release detaches its listeners and
     * cancels it.
     */
    public AnimatorSet shakeAnimator;

    /**
     * Written and read only through setElapsedTime and getElapsedTime.
     */
    public long elapsedTime;

    /**
     * Non-null only for a native card whose creative has animationType 2; stays null on the HTML
     * path.
     */
    public AnimationHandler timerView;

    /**
     * Created at most once per view because bind checks it for null before building it, so calling
     * bind again reuses the first binder.
     */
    public ButtonBinder buttonBinder;

    /**
     * Taken from an integer in the template. 0 makes the whole card respond, 2 makes the content
     * views respond, and 3 does both; any other value leaves only the CTA button wired.
     */
    public int style;

    /**
     * Null when the creative is HTML, so refreshButtonStyle must only be used after a native bind.
     */
    public ProgressButton ctaButton;

    /**
     * Stores the session, media and listener, builds the matching layout and finally registers a
     * pre-draw listener. If adData.creative is null, no child view is added but the pre-draw
     * listener is still attached.
     */
    public void bind(AdInfo session, MediaConfig media, EndCardListener listener) {
        adData = media;
        // Reset here so a view released earlier is treated as live again after a fresh bind.
        released = false;
        this.adSession = session;
        this.listener = listener;

        style = (adData.template.getInt(StringDecoder.decode("WVEVX0dXbgUIXFFcAFZcXWhRE1NQ")));
        if (adData != null && adData.creative != null) {
            // A non-empty html string selects the web view path; a null or empty string falls
            // through to the native card.
            if (!TextUtils.isEmpty(adData.creative.html)) {
                Callback2 view = new Callback2(context);
                this.attachTouchListener(view);

                // Clicks inside the web page are detected through this detector and routed back to
                // this view.
                view.setOnClickDetector(new EndCardClickDetector(this));

                // Set web client
                view.setWebViewClient(new EndCardWebViewClient(this));
                // Apply common configuration
                view.setupSettings();
                // ARGB 0x80000000 is black at alpha 0x80 (128 of 255), so content behind the page
                // shows through at roughly half opacity.
                view.setBackgroundColor(0x80000000);
                view.setJsEnabled(true);
                view.setVerticalScrollBarEnabled(false);
                view.setHorizontalScrollBarEnabled(false);

                // Apply creative
                view.loadDataWithBaseURL(
                        "",
                        adData.creative.html,
                        StringDecoder.decode("Q1UZQh5aRQsI"),
                        StringDecoder.decode("YmQnGwk="),
                        "");
                // The web view fills the card; the loading call above passes empty base and
                // history URLs with a decoded MIME type and encoding.
                LayoutParams webViewParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                webViewParam.gravity = Gravity.CENTER;
                addView(view, webViewParam);
            } else {
                // add rounded corner container
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                GradientDrawable shape = new GradientDrawable();
                // Corners of 5dp, converted to whole pixels so the drawable gets an integer
                // radius.
                shape.setCornerRadius(NagaUtils.dipToPxRounded(5, context));
                // Alpha 0xC4 (196 of 255) gives white at roughly 77 percent opacity.
                shape.setColor(0xC4FFFFFF);
                layout.setBackground(shape);

                // The card is as wide as the screen and as tall as its children need.
                LayoutParams param = new LayoutParams(NagaUtils.getScreenWidth(context), LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.CENTER;
                addView(layout, param);

                // round corner for image
                NagaRoundLayout imgRound = new NagaRoundLayout(context);
                // The round layout clips its child, so the square image gets 10dp corners.
                imgRound.setRadius(NagaUtils.dpToPx(10, context));
                // add image view
                ImageView imgView = new ImageView(context);
                imgView.setScaleType(ImageView.ScaleType.FIT_XY);
                ViewLoader helper = NagaUtils.newHelper(context);
                // The image is fetched by the creative's adId and placed into imgView
                // asynchronously by ViewLoader.
                helper.adId = (adData.creative.adId);
                helper.load(imgView);
                // The image is fixed at 80x80dp, and FIT_XY stretches any source to that square.
                imgRound.addView(imgView,
                        new FrameLayout.LayoutParams(NagaUtils.dipToPxRounded(80, context), NagaUtils.dipToPxRounded(80, context)));

                // ad img
                LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                imgParam.topMargin = NagaUtils.dipToPxRounded(32, context);
                layout.addView(imgRound, imgParam);

                // ad title
                TextView title = new TextView(context);
                title.setTextColor(0xFF424242);
                title.setTextSize(25f);
                title.setText(adData.creative.title);
                title.setGravity(Gravity.CENTER);
                // Title and description are limited to one line and end with an ellipsis, so long
                // text cannot grow the card.
                title.setMaxLines(1);
                title.setEllipsize(TextUtils.TruncateAt.END);

                LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                titleParam.topMargin = NagaUtils.dipToPxRounded(32, context);
                titleParam.leftMargin = NagaUtils.dipToPxRounded(10, context);
                titleParam.rightMargin = NagaUtils.dipToPxRounded(10, context);
                layout.addView(title, titleParam);

                // ad description
                TextView desc = new TextView(context);
                desc.setTextColor(0xFF414141);
                desc.setTextSize(15f);
                desc.setText(adData.creative.description);
                desc.setGravity(Gravity.CENTER);
                desc.setMaxLines(1);
                desc.setEllipsize(TextUtils.TruncateAt.END);

                // When adData.code is 16, the description is wrapped in a RelativeLayout so an
                // AdLabel can sit on its bottom-right corner; otherwise it goes straight into the
                // column.
                if (adData.code == 16) {
                    RelativeLayout descContainer = new RelativeLayout(context);

                    LinearLayout.LayoutParams descParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    descParam.topMargin = NagaUtils.dipToPxRounded(18, context);
                    descParam.leftMargin = NagaUtils.dipToPxRounded(10, context);
                    descParam.rightMargin = NagaUtils.dipToPxRounded(10, context);
                    layout.addView(descContainer, descParam);

                    // ad description
                    desc.setId(ViewUtils.generateViewId());
                    // The 30dp right padding reserves room for the label, which is aligned inside
                    // the description's right edge and would otherwise cover text.
                    desc.setPadding(0, 0, NagaUtils.dipToPxRounded(30, context), 0);
                    RelativeLayout.LayoutParams descParam2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    descContainer.addView(desc, descParam2);

                    AdLabel adLabel = new AdLabel(context);
                    RelativeLayout.LayoutParams label = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    label.bottomMargin = NagaUtils.dipToPxRounded(3, context);
                    // Aligning right and bottom to the description pins the label over its padded
                    // corner, lifted 3dp by the bottom margin.
                    label.addRule(RelativeLayout.ALIGN_RIGHT, desc.getId());
                    label.addRule(RelativeLayout.ALIGN_BOTTOM, desc.getId());
                    descContainer.addView(adLabel, label);
                } else {
                    // ad description
                    LinearLayout.LayoutParams descParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    descParam.topMargin = NagaUtils.dipToPxRounded(18, context);
                    descParam.leftMargin = NagaUtils.dipToPxRounded(10, context);
                    descParam.rightMargin = NagaUtils.dipToPxRounded(10, context);
                    layout.addView(desc, descParam);
                }

                // ad rating
                RatingBar ratingView = null;
                // A rating of zero or less adds no bar, and ratingView stays null, which the style
                // wiring below checks.
                if (adData.creative.rating > 0) {
                    ratingView = new RatingBar(context);
                    ratingView.setRating(adData.creative.rating);
                    ratingView.setTint(0xFFFFBB50);
                    LinearLayout.LayoutParams ratingParam = new LinearLayout.LayoutParams(NagaUtils.dipToPxRounded(160, context), NagaUtils.dipToPxRounded(28, context));
                    ratingParam.topMargin = NagaUtils.dipToPxRounded(20, context);
                    layout.addView(ratingView, ratingParam);
                }

                // ad cta container
                FrameLayout ctaContainer = null;
                // Animation type 2 needs a FrameLayout so the timer view can be stacked over the
                // button; other types put the button straight into the column.
                if (adData.creative.animationType == 2) {
                    ctaContainer = new FrameLayout(context);
                    LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    containerParam.gravity = Gravity.CENTER;
                    containerParam.topMargin = NagaUtils.dipToPxRounded(32, context);
                    containerParam.bottomMargin = NagaUtils.dipToPxRounded(56, context);
                    layout.addView(ctaContainer, containerParam);
                }

                // ad cta
                ctaButton = new ProgressButton(context);
                ctaButton.setProgressColor(0xFF70B54A);
                ctaButton.setProgressTextColor(0xFF4C7324);
                ctaButton.setBorder(NagaUtils.dipToPxRounded(1, context), 0xFFF8A337);
                ctaButton.setCornerRadius(NagaUtils.dipToPx(7.5f, context));
                ctaButton.setAllCaps(false);
                ctaButton.setText(adData.creative.buttonText);
                ctaButton.setTextSize(22f);
                ctaButton.setGravity(Gravity.CENTER);
                ctaButton.setMaxLines(1);
                ctaButton.setEllipsize(TextUtils.TruncateAt.END);
                ctaButton.setPadding(NagaUtils.dipToPxRounded(8, context), 0, NagaUtils.dipToPxRounded(8, context), 0);

                // This drawable replaces the ProgressButton's own background; refreshButtonStyle
                // later edits this same instance in place.
                GradientDrawable ctaDrawable = new GradientDrawable();
                ctaDrawable.setCornerRadius(NagaUtils.dipToPxRounded(10, context));
                ctaDrawable.setStroke(NagaUtils.dipToPxRounded(1, context), 0xFFF8A337);
                ctaDrawable.setColor(0xFFFFFFFF);
                ctaButton.setTextColor(0xFFF8A337);
                ctaButton.setBackground(ctaDrawable);

                // Margins sit on the container here, so the button itself is only centered inside
                // it.
                if (adData.creative.animationType == 2 && ctaContainer != null) {
                    FrameLayout.LayoutParams ctaParam = new FrameLayout.LayoutParams(NagaUtils.dipToPxRounded(240, context),
                            NagaUtils.dipToPxRounded(50, context));
                    ctaParam.gravity = Gravity.CENTER;
                    ctaContainer.addView(ctaButton, ctaParam);
                    // anim
                    timerView = new AnimationHandler(context);
                    FrameLayout.LayoutParams timerParam = new FrameLayout.LayoutParams(NagaUtils.dipToPxRounded(64, context),
                            NagaUtils.dipToPxRounded(64, context));
                    timerParam.gravity = Gravity.CENTER;
                    ctaContainer.addView(timerView, timerParam);
                    // Clears the state list animator (an API 21 feature) so pressing the button
                    // does not animate its elevation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ctaButton.setStateListAnimator(null);
                    }
                } else {
                    LinearLayout.LayoutParams ctaParam = new LinearLayout.LayoutParams(NagaUtils.dipToPxRounded(240, context),
                            NagaUtils.dipToPxRounded(50, context));
                    ctaParam.gravity = Gravity.CENTER;
                    ctaParam.topMargin = NagaUtils.dipToPxRounded(32, context);
                    ctaParam.bottomMargin = NagaUtils.dipToPxRounded(56, context);
                    layout.addView(ctaButton, ctaParam);
                }

                // The CTA always gets the shared touch listener, whatever the style value.
                this.attachTouchListener(ctaButton);

                // The click listener and binder are set up only on the first bind; later binds
                // keep the existing binder.
                if (ctaButton != null && buttonBinder == null) {
                    ctaButton.setOnClickListener(new EndCardClickListener(this, ctaButton));
                    buttonBinder = new ButtonBinder(context, adSession, adData);
                    buttonBinder.bind(ctaButton);
                }
                // apply touch & click on layout
                if (style == 0) {
                    attachTouchListener(this);
                    attachClickListener(this);
                } else if (style == 2 || style == 3) {
                    attachTouchListener(imgRound);
                    attachClickListener(imgRound);
                    attachTouchListener(title);
                    attachClickListener(title);
                    attachTouchListener(desc);
                    attachClickListener(desc);
                    if (ratingView != null) {
                        attachTouchListener(ratingView);
                        attachClickListener(ratingView);
                    }
                    // Style 3 adds the whole card on top of the per-view wiring from style 2.
                    if (style == 3) {
                        attachTouchListener(this);
                        attachClickListener(this);
                        // for empty bottom blank
                        layout.setOnTouchListener(new LayoutTouchListener(this));
                    }
                }
            }
        }

        // A dead ViewTreeObserver throws when listeners are added, so the check avoids a crash if
        // the view tree has been torn down.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(new EndCardPreDrawListener(this));
        }
    }

    /**
     * Each call makes a new listener bound to this card and replaces any touch listener already on
     * the view.
     */
    public final void attachTouchListener(View view) {
        view.setOnTouchListener(new ViewTouchListener(this));
    }

    /**
     * Replaces any existing click listener on the view with one that reports to this card.
     */
    public final void attachClickListener(View view) {
        view.setOnClickListener(new EndCardClickListener2(this));
    }

    public EndCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;
    }

    public EndCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
    }

    @Override
    public void onDetachedFromWindow() {
        // Only the binder is released here; animations are stopped by release, which callers must
        // invoke separately.
        super.onDetachedFromWindow();
        if (buttonBinder != null) {
            buttonBinder.release();
        }
    }

    public void release() {
        released = true;
        // Listeners are removed before cancel because cancelling an AnimatorSet still fires
        // onAnimationCancel and onAnimationEnd, which would otherwise reach
        // EndCardAnimatorListener after release.
        if (shakeAnimator != null) {
            shakeAnimator.removeAllListeners();
            shakeAnimator.cancel();
        }
        if (timerView != null) {
            timerView.cancel();
        }
    }

    public interface EndCardListener {
        void onClose();

        void onProgress(List<Integer> events);

        void onTrack(String event, List<Integer> events);
    }


    /**
     * Starts the CTA effect chosen by the creative's animationType: type 1 inflates and runs a
     * shake animator on the button, and type 2 starts the timer view.
     */
    public static void playCtaAnimation(EndCardView view) {
        int type = view.adData.creative.animationType;
        // Only types 1 and 2 are handled; for example 0 or 3 returns with no effect.
        if (type <= 0 || type > 2) {
            return;
        }
        // No binder means the HTML path was used, and a disabled binder suppresses the effect as
        // well.
        if (view.buttonBinder == null || !view.buttonBinder.enabled) {
            return;
        }
        if (type == 1) {
            view.shakeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(view.context, R.animator.__naga__cta_animation_1);
            view.shakeAnimator.setTarget(view.ctaButton);
            view.shakeAnimator.addListener(new EndCardAnimatorListener(view));
            view.shakeAnimator.start();
        } else if (view.timerView != null) {
            // play timer animation
            view.timerView.animate(0, 10, 1000L, new EndCardRepeatListener(view));
        }
    }

    /**
     * Restyles the CTA for the binder's enabled state by editing the current background drawable
     * in place. When disabled, only the text turns dark green (0xFF20550F) and the existing fill
     * and stroke stay; when enabled, the orange 1dp stroke, white fill and orange text from bind
     * are restored. Requires a native bind so that ctaButton and buttonBinder are set.
     */
    public static void refreshButtonStyle(EndCardView view) {
        if (view.ctaButton.getBackground() instanceof GradientDrawable) {
            GradientDrawable shape = ((GradientDrawable) view.ctaButton.getBackground());
            shape.setCornerRadius(NagaUtils.dipToPxRounded(10, view.context));

            if (!view.buttonBinder.enabled) {
                view.ctaButton.setTextColor(0xFF20550F);
            } else {
                shape.setStroke(NagaUtils.dipToPxRounded(1, view.context), 0xFFF8A337);
                shape.setColor(0xFFFFFFFF);
                view.ctaButton.setTextColor(0xFFF8A337);
            }
            view.ctaButton.setBackground(shape);
        } else {
            GradientDrawable shape = (GradientDrawable) view.ctaButton.getBackground();
            shape.setCornerRadius(NagaUtils.dipToPxRounded(10, view.context));
            shape.setStroke(NagaUtils.dipToPxRounded(1, view.context), 0xFFF8A337);
            shape.setColor(0xFFFFFFFF);
            view.ctaButton.setTextColor(0xFFF8A337);
            view.ctaButton.setBackground(shape);
        }
    }

    public static void removePreDrawListener(EndCardView view, ViewTreeObserver.OnPreDrawListener listener) {
        // The same dead-observer check as in bind, so removing the pre-draw listener after
        // teardown does not throw.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    // Accessors used by the view's listeners
    public static long getElapsedTime(EndCardView view) {
        return view.elapsedTime;
    }

    /**
     * Setters return the value they store, so a listener can assign and use the value in one
     * expression.
     */
    public static long setElapsedTime(EndCardView view, long elapsedTime) {
        view.elapsedTime = elapsedTime;
        return elapsedTime;
    }

    public static EndCardListener getListener(EndCardView view) {
        return view.listener;
    }

    public static AnimatorSet getShakeAnimator(EndCardView view) {
        return view.shakeAnimator;
    }

    public static AnimationHandler getTimerView(EndCardView view) {
        return view.timerView;
    }

    /**
     * Raw List types here let listener classes swap the list without generic casts; the field
     * itself is List<Integer>.
     */
    public static List getProgressPoints(EndCardView view) {
        return view.progressPoints;
    }

    public static List setProgressPoints(EndCardView view, List progressPoints) {
        view.progressPoints = progressPoints;
        return progressPoints;
    }

    public static boolean getCanSkip(EndCardView view) {
        return view.canSkip;
    }

    public static boolean setCanSkip(EndCardView view, boolean canSkip) {
        view.canSkip = canSkip;
        return canSkip;
    }

    public static boolean getClickable(EndCardView view) {
        return view.clickable;
    }

    public static boolean setClickable(EndCardView view, boolean clickable) {
        view.clickable = clickable;
        return clickable;
    }

    public static MediaConfig getAdData(EndCardView view) {
        return view.adData;
    }

    public static ButtonBinder getButtonBinder(EndCardView view) {
        return view.buttonBinder;
    }

    public static boolean isReleased(EndCardView view) {
        return view.released;
    }

    public static AdInfo getAdSession(EndCardView view) {
        return view.adSession;
    }
}
