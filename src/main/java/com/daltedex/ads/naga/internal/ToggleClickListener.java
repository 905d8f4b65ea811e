/*
 * Passes every click on the bound view to the controller's toggle with true, ignoring which view
 * was clicked.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * Forwards clicks to the controller's toggle action.
 */
public class ToggleClickListener implements View.OnClickListener {

    public final DefaultController target;

    public ToggleClickListener(DefaultController controller) {
        target = controller;
    }
    
    @Override
    public void onClick(View view) {
        target.toggle(true);
    }
}
