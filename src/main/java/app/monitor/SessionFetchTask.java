package app.monitor;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

class SessionFetchTask implements Runnable {
    final RequestTask owner;
    final SessionCenter center;
    final HttpUrl url;
    final RequestStatistic statistic;
    final HttpUrl fallbackUrl;
    final boolean useSpdy;

    SessionFetchTask(RequestTask owner, SessionCenter center, HttpUrl url, RequestStatistic statistic, HttpUrl fallbackUrl, boolean useSpdy) {
        this.owner = owner;
        this.center = center;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.useSpdy = useSpdy;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        Session session = this.center.get(this.url, c.a, 3000L);
        this.statistic.connWaitTime = System.currentTimeMillis() - start;
        this.statistic.spdyRequestSend = session != null;
        session = this.owner.fallbackSession(session, center, this.fallbackUrl, this.useSpdy);
        this.owner.sendOn(session, this.owner.context.requestConfig.getRequest());
    }
}
