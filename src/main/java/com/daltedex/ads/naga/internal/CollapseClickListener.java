package com.daltedex.ads.naga.internal;

import android.view.View;

public class CollapseClickListener implements View.OnClickListener {

    public final DefaultController panel;

    public CollapseClickListener(DefaultController panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.setExpanded(false);
        panel.expandView.setVisibility(View.VISIBLE);
    }

}
