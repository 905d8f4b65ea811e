package com.daltedex.ads.naga.internal;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final DefaultController owner;

    public CloseClickListener(DefaultController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.close(false);
    }
}
