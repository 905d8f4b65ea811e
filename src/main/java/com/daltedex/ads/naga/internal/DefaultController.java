/*
 * Builds the ad video's controls in code as one FrameLayout holding buttons, a spinner and a
 * horizontal progress bar, and turns taps into ControlListener calls. The player drives what is
 * shown through the VideoController setters, while each tap handler changes the buttons itself
 * after telling the listener. Play and pause share the centre and setPlayButtonVisibility keeps
 * them opposite; replay appears after onComplete. The sound flag lives here, so the button label
 * and the value sent to the listener come from the same state.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The ad video's controls as views: play, pause and replay buttons in the middle, a sound toggle
 * in a corner, a loading spinner and a progress bar along the bottom. Taps go to the listener.
 */
public class DefaultController implements VideoController {
    public final FrameLayout root;
    public final TextView playButton;
    public final TextView pauseButton;
    public final TextView replayButton;
    public final TextView soundButton;
    public final ProgressBar loading;
    public final ProgressBar progress;
    public ControlListener listener;
    /**
     * Starts false, which matches the "Sound off" label the button is created with.
     */
    public boolean soundEnabled;

    public DefaultController(Context context) {
        root = new FrameLayout(context);
        playButton = button(context, "Play", Gravity.CENTER);
        pauseButton = button(context, "Pause", Gravity.CENTER);
        replayButton = button(context, "Replay", Gravity.CENTER);
        soundButton = button(context, "Sound off", Gravity.TOP | Gravity.END);
        loading = new ProgressBar(context);
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. The spinner is added after the buttons, so it
        // draws above them in the centre.
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        root.addView(progress, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // At first only play, the sound button and the progress bar show; pause, replay and the
        // spinner wait for the player.
        pauseButton.setVisibility(View.GONE);
        replayButton.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        // onEnded gets true from the play and replay taps and false from the pause tap.
        playButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnded(true);
            }
            // One call hides play and shows pause.
            setPlayButtonVisibility(false);
        });
        pauseButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnded(false);
            }
            setPlayButtonVisibility(true);
        });
        replayButton.setOnClickListener(v -> {
            if (listener != null) {
                // Position 0 goes out through onProgress2 before onEnded(true). After onComplete,
                // play and pause are both hidden, and this tap only hides replay, so the centre
                // stays empty until the player calls setPlayButtonVisibility.
                listener.onProgress2(0);
                listener.onEnded(true);
            }
            setReplayButtonVisibility(false);
        });
        soundButton.setOnClickListener(v -> {
            // The flag is flipped first so the listener gets the new value: from off, the label
            // becomes "Sound on" and onSoundChanged(true) is sent.
            setSoundEnabled(!soundEnabled);
            if (listener != null) {
                listener.onSoundChanged(soundEnabled);
            }
        });
    }

    private TextView button(Context context, String text, int gravity) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), a see-through backing for the
        // white text.
        button.setBackgroundColor(0x99000000);
        button.setPadding(24, 12, 24, 12);
        // Each button is added to root when it is made, so the order of the button() calls in the
        // constructor sets the drawing order.
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, gravity));
        return button;
    }

    @Override
    public View getControllerView() {
        return root;
    }

    @Override
    public View getPlayButton() {
        return playButton;
    }

    @Override
    public void setControllerListener(ControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void setControllerVisibility(boolean visible) {
        root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Pause always takes the opposite state of play, so one call switches the centre control.
        pauseButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setPauseButtonVisibility(boolean visible) {
        // This changes only pause, unlike setPlayButtonVisibility, so calling it with true while
        // play is visible shows both.
        pauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReplayButtonVisibility(boolean visible) {
        replayButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingVisibility(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        soundButton.setText(enabled ? "Sound on" : "Sound off");
    }

    @Override
    public void updateBuffer(int position, int duration) {
        // Max is at least 1: a duration of 0 gives max 1, and position 0 then draws an empty bar.
        progress.setMax(Math.max(duration, 1));
        progress.setProgress(position);
    }

    @Override
    public void onComplete() {
        // Completion hides both play and pause and leaves only replay in the centre.
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        replayButton.setVisibility(View.VISIBLE);
    }
}
