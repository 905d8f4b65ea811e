package com.daltedex.ads.naga.internal;

import android.view.View;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

public class EndCardClickListener2 implements View.OnClickListener {

	public final EndCardView view;

	public EndCardClickListener2(EndCardView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (EndCardView.getListener(view) != null) {
			EndCardView.getListener(view).onEndCardClick(null, EndCardView.getProgressPoints(view));
		}
	}
}
