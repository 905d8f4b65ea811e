package com.daltedex.ads.naga.internal;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {

    public final DefaultController panel;

    public ExpandClickListener(DefaultController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.setExpanded(true);
    }
}
