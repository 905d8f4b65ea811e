/* Stand-in for the awcn network SDK (not served by any registry): up and down traffic of one request. */
package anet.channel.flow;

import anet.channel.statist.RequestStatistic;

public class FlowStat {
    public final String refer;
    public final String protocoltype;
    public final String req_identifier;
    public final long upstream;
    public final long downstream;

    public FlowStat(String refer, RequestStatistic rs) {
        this.refer = refer;
        this.protocoltype = rs.protocolType;
        this.req_identifier = rs.url;
        this.upstream = rs.sendDataSize;
        this.downstream = rs.rspHeadDeflateSize + rs.rspBodyDeflateSize;
    }
}
