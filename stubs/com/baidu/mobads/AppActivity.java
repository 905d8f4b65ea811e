package com.baidu.mobads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 * The SDK's landing activity, which the plugin fills: here a plain grey page with the title it was given.
 */
public class AppActivity extends Activity {

    public static Class<?> getActivityClass() {
        return AppActivity.class;
    }

    /** Whether the extras go as strings (for hosts that filter Serializable extras): not here. */
    public static boolean isAnti() {
        return false;
    }

    public static ActionBarColorTheme getActionBarColorTheme() {
        return ActionBarColorTheme.DEFAULT;
    }

    public static boolean getLpShowWhenLocked() {
        return false;
    }

    /** The landing page's action bar colours. */
    public static class ActionBarColorTheme {
        static final ActionBarColorTheme DEFAULT = new ActionBarColorTheme(Color.DKGRAY, Color.WHITE);
        public final int backgroundColor;
        public final int titleColor;

        public ActionBarColorTheme(int backgroundColor, int titleColor) {
            this.backgroundColor = backgroundColor;
            this.titleColor = titleColor;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        CharSequence title = getIntent().getCharSequenceExtra("title");
        view.setText(title == null ? "Ad" : title);
        setContentView(view);
    }
}
