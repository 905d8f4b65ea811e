package app.monitor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.textfield.TextInputLayout;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    private static final int ANIMATION_FADE_DURATION = 100;
    private static final int ANIMATION_SCALE_DURATION = 150;

    private AnimatorSet showAnimator;
    private ValueAnimator hideAnimator;

    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    void initialize() {
        textInputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, R.drawable.mtrl_ic_cancel));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.clear_text_end_icon_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Editable text = textInputLayout.getEditText().getText();
                        if (text != null) {
                            text.clear();
                        }
                        textInputLayout.refreshEndIconDrawableState();
                    }
                });
        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangedListener);
        setUpAnimators();
    }

    @Override
    void onSuffixChanged(boolean shouldBeVisible) {
        if (textInputLayout.getSuffixText() == null) {
            return;
        }
        animateEndIcon(shouldBeVisible);
    }

    private void animateEndIcon(boolean shouldBeVisible) {
        // When the icon is already in the requested state, jump straight to the end of the animation.
        boolean isVisible = textInputLayout.isEndIconVisible() == shouldBeVisible;
        if (shouldBeVisible && !showAnimator.isRunning()) {
            hideAnimator.cancel();
            showAnimator.start();
            if (isVisible) {
                showAnimator.end();
            }
        } else if (!shouldBeVisible) {
            showAnimator.cancel();
            hideAnimator.start();
            if (isVisible) {
                hideAnimator.end();
            }
        }
    }

    private void setUpAnimators() {
        ValueAnimator scaleAnimator = createScaleAnimator();
        ValueAnimator alphaAnimator = createAlphaAnimator(0, 1);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(scaleAnimator, alphaAnimator);
        showAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        textInputLayout.setEndIconVisible(true);
                    }
                });
        hideAnimator = createAlphaAnimator(1, 0);
        hideAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        textInputLayout.setEndIconVisible(false);
                    }
                });
    }

    private ValueAnimator createAlphaAnimator(float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
        animator.setDuration(ANIMATION_FADE_DURATION);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float alpha = (float) valueAnimator.getAnimatedValue();
                        endIconView.setAlpha(alpha);
                    }
                });
        return animator;
    }

    private ValueAnimator createScaleAnimator() {
        float iconMinSize = 0.8f;
        float iconMaxSize = 1;
        ValueAnimator animator = ValueAnimator.ofFloat(iconMinSize, iconMaxSize);
        animator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
        animator.setDuration(ANIMATION_SCALE_DURATION);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float scale = (float) valueAnimator.getAnimatedValue();
                        endIconView.setScaleX(scale);
                        endIconView.setScaleY(scale);
                    }
                });
        return animator;
    }

    private static boolean hasText(Editable text) {
        return text.length() > 0;
    }

    private final TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing.
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Do nothing.
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textInputLayout.getSuffixText() != null) {
                        return;
                    }
                    animateEndIcon(hasText(s));
                }
            };

    private final View.OnFocusChangeListener focusChangeListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    boolean hasText = !TextUtils.isEmpty(((EditText) view).getText());
                    animateEndIcon(hasText && hasFocus);
                }
            };

    private final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();
                    boolean endIconVisible = editText.hasFocus() && hasText(editText.getText());
                    textInputLayout.setEndIconVisible(endIconVisible);
                    textInputLayout.setEndIconCheckable(false);
                    editText.setOnFocusChangeListener(focusChangeListener);
                    editText.removeTextChangedListener(textWatcher);
                    editText.addTextChangedListener(textWatcher);
                }
            };

    private final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(TextInputLayout textInputLayout, int previousIcon) {
                    final EditText editText = textInputLayout.getEditText();
                    if (editText == null || previousIcon != TextInputLayout.END_ICON_CLEAR_TEXT) {
                        return;
                    }
                    // Remove the text changed listener in a post().
                    editText.post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    editText.removeTextChangedListener(textWatcher);
                                }
                            });
                    // Remove the previously set focus change listener (if nothing has overridden it in the
                    // mean time).
                    if (editText.getOnFocusChangeListener() == focusChangeListener) {
                        editText.setOnFocusChangeListener(null);
                    }
                }
            };
}
