package com.daltedex.ads.naga.internal;

import android.view.View;

import app.prefcache.WebAdPage;

public class ReloadClickListener2 implements View.OnClickListener {
    public final WebAdPage target;

    public ReloadClickListener2(WebAdPage adView) {
        this.target = adView;
    }

    @Override
    public void onClick(View v) {
        WebAdPage.getWebView(target).reload();
    }
}
