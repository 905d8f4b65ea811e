/* Stand-in for the awcn network SDK (not served by any registry): how a request ended: code, message, statistic. */
package anetwork.channel.aidl;

import anet.channel.statist.RequestStatistic;

public class DefaultFinishEvent {
    private final int code;
    private final String desc;
    private final RequestStatistic statistic;

    public DefaultFinishEvent(int code, String desc, RequestStatistic statistic) {
        this.code = code;
        this.desc = desc;
        this.statistic = statistic;
    }

    public int getHttpCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public RequestStatistic getStatistic() {
        return statistic;
    }
}
