/* Stand-in for the awcn network SDK (not served by any registry): the protocol named by an endpoint's config. */
package anet.channel.strategy;

public class ConnProtocol {
    public final String protocol;

    private ConnProtocol(String protocol) {
        this.protocol = protocol;
    }

    public static ConnProtocol valueOf(StrategyModels.EndpointConfig config) {
        return config == null || config.protocol == null ? null : new ConnProtocol(config.protocol.toLowerCase());
    }

    @Override
    public String toString() {
        return protocol;
    }
}
