package com.daltedex.ads.naga.internal;

import app.monitor.StringDecoder;

import org.json.JSONObject;

public class AdRequestTask implements Runnable {
    public final AdReporter requester;
    public final AdInfo session;
    public final long startTime;

    public AdRequestTask(final AdReporter adRequester, final AdInfo adSession, final long requestTime) {
        requester = adRequester;
        session = adSession;
        startTime = requestTime;
    }

    @Override
    public void run() {
        AdCreative loader = session.mediaConfig.creative;
        boolean success = false;
        try {
            AdReporter requester = this.requester;
            AdInfo session = this.session;
            String str = NagaUtils.loadText(AdReporter.buildParams(requester, session, loader, startTime));

            JSONObject obj = new JSONObject(str);
            success = obj.optInt(StringDecoder.decode(""), -1) == 0;
        } catch (Exception e) {
            // do nothing
        } finally {
            if (loader.reportMode < 1) {
                requester.logEvent(success, requester.rewardName, requester.rewardAmount);
            }
        }
    }
}
