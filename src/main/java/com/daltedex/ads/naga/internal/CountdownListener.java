package com.daltedex.ads.naga.internal;

import android.view.View;

public class CountdownListener implements CountdownTimer.CountdownTickListener {

	public final AdViewController countdownView;

	public CountdownListener(AdViewController countdownView) {
		this.countdownView = countdownView;
	}

	@Override
	public void onTick(long millisRemaining) {
		AdViewController.getCountdownText(countdownView).setText(String.valueOf(millisRemaining / 1000));
	}

	@Override
	public void onFinish() {
		AdViewController.getCountdownText(countdownView).setVisibility(View.GONE);
		AdViewController.getCountdownBackground(countdownView).setCornerRadius(NagaUtils.dpToPx(5f, AdViewController.getHostContext(countdownView)));
		AdViewController.getCountdownText(countdownView).setBackground(AdViewController.getCountdownBackground(countdownView));
		countdownView.onCountdownFinished();
	}
}
