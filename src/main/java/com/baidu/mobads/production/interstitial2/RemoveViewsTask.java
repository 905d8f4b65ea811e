package com.baidu.mobads.production.interstitial2;

import android.view.ViewGroup;

import app.monitor.StringDecoder;

class RemoveViewsTask implements Runnable {
	final InterstitialAd2 owner;

	RemoveViewsTask(InterstitialAd2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.logger.d(StringDecoder.decode(""));
		owner.showing = false;
		try {
			owner.adSlotBase.removeAllViews();
			ViewGroup vg = owner.findDecorView(owner.adSlotBase.getContext());
			owner.layout.removeAllViews();
			vg.removeView(owner.layout);

		} catch (Exception e) {
			owner.logger.d(StringDecoder.decode(""), e);
		}
	}
}
