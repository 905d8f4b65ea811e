package app.monitor;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.SessionGetCallback;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

class SessionCallback implements SessionGetCallback {
    final RequestTask owner;
    final RequestStatistic statistic;
    final long startTime;
    final Request request;
    final SessionCenter center;
    final HttpUrl url;
    final boolean allowSpdy;

    SessionCallback(RequestTask owner, RequestStatistic statistic, long startTime, Request request, SessionCenter center, HttpUrl url, boolean allowSpdy) {
        this.owner = owner;
        this.statistic = statistic;
        this.startTime = startTime;
        this.request = request;
        this.center = center;
        this.url = url;
        this.allowSpdy = allowSpdy;
    }

    @Override
    public void onSessionGetSuccess(Session session) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), this.owner.context.key, StringDecoder.decode(""), session);
        this.statistic.connWaitTime = System.currentTimeMillis() - this.startTime;
        this.statistic.spdyRequestSend = true;
        this.owner.sendOn(session, this.request);
    }

    @Override
    public void onSessionGetFail() {
        ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), this.owner.context.key, StringDecoder.decode(""), this.statistic.url);
        this.statistic.connWaitTime = System.currentTimeMillis() - this.startTime;
        this.owner.sendOn(this.owner.fallbackSession(null, center, this.url, this.allowSpdy), this.request);
    }
}
