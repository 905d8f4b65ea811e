package com.baidu.mobads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * An interstitial that loads, on the main thread, one placeholder (or "no fill" while {@link #noFill}
 * is set) and shows it as the activity's content: a solid blue panel carrying the ad space's name,
 * which counts a click when tapped, and a grey "Close" button that dismisses it.
 */
public class InterstitialAd {
    /** Setting of the stand-in: answer every request with "no fill". */
    public static volatile boolean noFill;

    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(android.content.Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onAdFailed("no fill");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView panel = new TextView(activity);
        panel.setText(adPlaceId);
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        panel.setGravity(Gravity.CENTER);
        panel.setOnClickListener(v -> listener.onAdClick(this));
        Button close = new Button(activity);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.LTGRAY);
        close.setOnClickListener(v -> listener.onAdDismissed());
        layout.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        layout.addView(close);
        activity.setContentView(layout);
        listener.onAdPresent();
    }

    public void destroy() {
        ready = false;
    }
}
