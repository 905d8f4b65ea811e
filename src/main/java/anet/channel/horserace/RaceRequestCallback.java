package anet.channel.horserace;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import app.monitor.StringDecoder;

import java.util.List;
import java.util.Map;

class RaceRequestCallback implements RequestCb {
    final RaceEventCallback owner;

    RaceRequestCallback(RaceEventCallback raceEventCallback) {
        this.owner = raceEventCallback;
    }

    @Override
    public void onDataReceive(ByteArray data, boolean isLast) {
    }

    @Override
    public void onResponseCode(int errorCode, Map<String, List<String>> map) {
        this.owner.stat.reqErrorCode = errorCode;
    }

    @Override
    public void onFinish(int errorCode, String msg, RequestStatistic requestStatistic) {
        ALog.i(StringDecoder.decode(""), StringDecoder.decode(""), this.owner.seq, StringDecoder.decode(""), Integer.valueOf(errorCode), StringDecoder.decode(""), msg);
        if (this.owner.stat.reqErrorCode == 0) {
            this.owner.stat.reqErrorCode = errorCode;
        } else {
            this.owner.stat.reqRet = this.owner.stat.reqErrorCode == 200 ? 1 : 0;
        }
        this.owner.stat.reqTime = (System.currentTimeMillis() - this.owner.startTime) + this.owner.stat.connTime;
        synchronized (this.owner.stat) {
            this.owner.stat.notify();
        }
    }
}
