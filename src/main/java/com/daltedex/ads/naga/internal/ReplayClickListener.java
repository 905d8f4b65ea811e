/*
 * Forwards any click on the bound view to the controller's replay with true, ignoring which view
 * was clicked.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {

    public final DefaultController target;

    public ReplayClickListener(DefaultController controller) {
        target = controller;
    }
    
    @Override
    public void onClick(View v) {
        target.replay(true);
    }

}
