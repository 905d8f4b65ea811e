package anet.channel.horserace;

import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.entity.EventData;
import anet.channel.request.Request;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.StrategyModels;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import app.monitor.StringDecoder;

final class RaceEventCallback implements EventCb {
    final HorseRaceStat stat;
    final long startTime;
    final String seq;
    final StrategyModels.Endpoint endpoint;
    final TnetSpdySession session;

    RaceEventCallback(HorseRaceStat stat, long startTime, String seq, StrategyModels.Endpoint endpoint, TnetSpdySession session) {
        this.stat = stat;
        this.startTime = startTime;
        this.seq = seq;
        this.endpoint = endpoint;
        this.session = session;
    }

    @Override
    public void onEvent(Session cbSession, int eventId, EventData eventData) {
        if (this.stat.connTime != 0) {
            return;
        }
        this.stat.connTime = System.currentTimeMillis() - this.startTime;
        if (eventId == 1) {
            ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), this.seq);
            this.stat.connRet = 1;
            HttpUrl url = HttpUrl.parse(new StringBuilder(cbSession.getHost()).append(this.endpoint.path).toString());
            if (url == null) {
                return;
            }
            Request request = new Request.Builder().setUrl(url).setReadTimeout(this.endpoint.config.readTimeout).setRedirectEnable(false).setSeq(this.seq).build();
            this.session.request(request, new RaceRequestCallback(this));
            return;
        }
        this.stat.connErrorCode = eventData.errorCode;
        synchronized (this.stat) {
            this.stat.notify();
        }
    }
}
