package com.daltedex.ads.naga.internal;

public interface ActionListener {

    void onDismiss();

    void onShow();
}
