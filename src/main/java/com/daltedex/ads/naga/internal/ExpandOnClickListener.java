package com.daltedex.ads.naga.internal;

import android.view.View;

public class ExpandOnClickListener implements View.OnClickListener {

    public final DefaultController panel;

    public ExpandOnClickListener(DefaultController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.setExpanded(true);
    }
}
