package com.daltedex.ads.naga.internal;

import android.view.View;

import app.monitor.StringDecoder;

import java.util.HashMap;

public class ControlClickListener implements View.OnClickListener {
    public final RewardAdView owner;

    public ControlClickListener(RewardAdView rewardAdView) {
        this.owner = rewardAdView;
    }

    @Override
    public void onClick(View v) {
        if (owner.isEnded) {
            AdReporter2.getInstance().reportStatus(1, RewardAdView.getAdInfo(owner));
            RewardAdView.close(owner);
        } else if (RewardAdView.getPlayState(owner) == 3 || RewardAdView.getPlayState(owner) == 4 || RewardAdView.getPlayState(owner) == 6) {
            AdReporter2.getInstance().reportStatus(0, RewardAdView.getReportInfo(owner));
            ((DefaultVideoPlayer) owner.videoView.getPlayer()).pause();

            if (RewardAdView.getPlayData(owner).loader.skipDelay == -1 && !owner.isSkipped) {
                RewardAdView.setSkipped(owner, true);
            }

            if (owner.isSkipped) {
                owner.showEndCard(false);
            } else {
                RewardAdView.getConfirmDialog(owner).show();
                ReportParams params = ReportParams.create(RewardAdView.getSessionInfo(owner), null);
                String value = StringDecoder.decode("");
                HashMap<String, String> eventParams = NagaUtils.buildAdParams(params);
                eventParams.put(StringDecoder.decode(""), value);
                String message = JsonUtils.toJson(eventParams);
                NagaUtils.reportError(NagaUtils.buildUrl(113), message);
            }
        }
    }
}
