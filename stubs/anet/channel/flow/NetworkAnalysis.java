/* Stand-in for the awcn network SDK (not served by any registry): hands per-request traffic to the analysis set for it. */
package anet.channel.flow;

public class NetworkAnalysis implements INetworkAnalysis {
    private static final NetworkAnalysis instance = new NetworkAnalysis();
    private volatile INetworkAnalysis analysis;

    public static NetworkAnalysis getInstance() {
        return instance;
    }

    public static void setInstance(INetworkAnalysis analysis) {
        instance.analysis = analysis;
    }

    @Override
    public void commitFlow(FlowStat stat) {
        INetworkAnalysis a = analysis;
        if (a != null) {
            a.commitFlow(stat);
        }
    }
}
