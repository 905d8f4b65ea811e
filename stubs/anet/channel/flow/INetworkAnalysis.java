/* Stand-in for the awcn network SDK (not served by any registry): where per-request traffic goes. */
package anet.channel.flow;

public interface INetworkAnalysis {
    void commitFlow(FlowStat stat);
}
