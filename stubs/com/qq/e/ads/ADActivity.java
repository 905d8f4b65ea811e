package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the QQ (GDT) ad SDK core (no registry serves it; an ad service is not rebuilt).
 * The activity the plugin shows full-screen ads in: here one placeholder, a solid orange panel naming the slot.
 */
public class ADActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setBackgroundColor(Color.rgb(0xE0, 0x6C, 0x00));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        String slot = getIntent().getStringExtra("slot");
        view.setText(slot == null ? "Ad" : slot);
        setContentView(view);
    }
}
