package com.baidu.mobads.production.interstitial;

import android.os.CountDownTimer;

import app.monitor.StringDecoder;

class CountdownTimer extends CountDownTimer {
    final InterstitialSlot slot;

    CountdownTimer(InterstitialSlot slot, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.slot = slot;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int secondsLeft = (int) (millisUntilFinished / 1000);
        if (secondsLeft > 5) {
            secondsLeft = 5;
        }
        slot.countdownText.setText(String.valueOf(secondsLeft));
    }

    @Override
    public void onFinish() {
        slot.logger.d(StringDecoder.decode(""));
        slot.removeAdViews();
        slot.adContainer.stop();
    }
}
