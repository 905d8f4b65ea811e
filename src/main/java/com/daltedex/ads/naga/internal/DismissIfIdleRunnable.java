package com.daltedex.ads.naga.internal;

public class DismissIfIdleRunnable implements Runnable {
    public final ExpressTemplateLayout view;

    public DismissIfIdleRunnable(ExpressTemplateLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (ExpressTemplateLayout.hasLoaded(view)) {
            return;
        }
        if (ExpressTemplateLayout.hasFailed(view)) {
            return;
        }
        view.dismiss();
    }
}
