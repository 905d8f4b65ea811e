package app.monitor;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.ExceptionStatistic;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;
import anet.channel.util.ErrorConstant;

import anetwork.channel.aidl.DefaultFinishEvent;

class TimeoutTask implements Runnable {

    final CallFlow outer;

    TimeoutTask(CallFlow callFlow) {
        this.outer = callFlow;
    }

    @Override
    public void run() {
        if (this.outer.task.claimed.compareAndSet(false, true)) {
            RequestStatistic rs = this.outer.task.requestConfig.statistic;
            if (rs.isDone.compareAndSet(false, true)) {
                rs.statusCode = -202;
                rs.msg = ErrorConstant.getErrMsg(rs.statusCode);
                rs.rspEnd = System.currentTimeMillis();
                ALog.e(StringDecoder.decode(""), StringDecoder.decode(""), this.outer.task.key, StringDecoder.decode(""), rs);
                AppMonitor.getInstance().commitStat(new ExceptionStatistic(rs.statusCode, null, rs, null));
            }
            this.outer.task.cancelTask();
            this.outer.task.listener.onFinish(new DefaultFinishEvent(-202, null, rs));
        }
    }
}
