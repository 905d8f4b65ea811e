package com.baidu.mobads.production.interstitial;

import android.view.ViewGroup;

import app.monitor.StringDecoder;

class RemoveAdViewTask implements Runnable {

    final InterstitialSlot slot;

    RemoveAdViewTask(InterstitialSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {
        slot.logger.d(StringDecoder.decode(""));
        try {
            if (slot.adSlotBase.getParent() != null)
                ((ViewGroup) slot.adSlotBase.getParent()).removeView(slot.adSlotBase);
            slot.adSlotBase.removeAllViews();
        } catch (Exception e) {
            slot.logger.d(StringDecoder.decode(""), e);
        }
    }
}
