package com.baidu.mobads.production.interstitial;

import android.graphics.Color;
import android.view.View;

import app.monitor.StringDecoder;

class ShowAdViewTask implements Runnable {

    final InterstitialSlot slot;

    ShowAdViewTask(InterstitialSlot slot) {
        this.slot = slot;
    }

    @Override
    public void run() {

        // 如果是前贴，加深背景
        if (slot.isVideoBeforePlay()) {
            slot.adSlotBase.setBackgroundColor(Color.argb(51, 0, 0, 0));
        }
        // 显示view
        if (slot.adContainer.getAdView() != null)
            slot.adContainer.getAdView().setVisibility(View.VISIBLE);

		// 如果是前贴广告，加载倒计时view
        if (slot.checkVideoBeforePlay()) {
            slot.logger.d(StringDecoder.decode(""));
            slot.removeCountdown();
            slot.adSlotBase.addView(slot.getCountdownOverlay(), slot.createCountdownLayoutParams());
        }
    }
}
