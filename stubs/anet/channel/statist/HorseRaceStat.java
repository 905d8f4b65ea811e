/* Stand-in for the awcn network SDK (not served by any registry): the result of probing one endpoint of a host. */
package anet.channel.statist;

import anet.channel.strategy.StrategyModels;

public class HorseRaceStat extends StatObject {
    public final String host;
    public final String ip;
    public final int port;
    public final String protocol;
    public final String path;
    public int connRet;
    public int connErrorCode;
    public long connTime;
    public int reqRet;
    public int reqErrorCode;
    public long reqTime;

    public HorseRaceStat(String host, StrategyModels.Endpoint endpoint) {
        this.host = host;
        this.ip = endpoint.ip;
        this.port = endpoint.config.port;
        this.protocol = endpoint.config.protocol;
        this.path = endpoint.path;
    }

    @Override
    public String toString() {
        return "HorseRaceStat{host=" + host + ", ip=" + ip + ", port=" + port + ", connRet=" + connRet
                + ", connErrorCode=" + connErrorCode + ", reqRet=" + reqRet + ", reqErrorCode=" + reqErrorCode + "}";
    }
}
