/*
 * Adapts one raced endpoint and a chosen protocol to IConnStrategy: the address comes from the
 * endpoint, the port and both timeouts from its config, and the protocol from the constructor.
 */
package anet.channel.horserace;

import anet.channel.strategy.ConnProtocol;
import anet.channel.strategy.IConnStrategy;
import anet.channel.strategy.StrategyModels;

/**
 * The connection strategy of one raced endpoint: its address, port, protocol and timeouts.
 */
final class ProtocolStrategy implements IConnStrategy {
    private final StrategyModels.Endpoint endpoint;
    private final ConnProtocol protocol;

    ProtocolStrategy(StrategyModels.Endpoint endpoint, ConnProtocol protocol) {
        // Neither argument is checked, so a null endpoint or config fails only when a getter reads
        // it.
        this.endpoint = endpoint;
        this.protocol = protocol;
    }

    @Override
    public String getIp() {
        return endpoint.ip;
    }

    @Override
    public int getPort() {
        return endpoint.config.port;
    }

    @Override
    public ConnProtocol getProtocol() {
        return protocol;
    }

    @Override
    public int getConnectionTimeout() {
        return endpoint.config.connectTimeout;
    }

    @Override
    public int getReadTimeout() {
        return endpoint.config.readTimeout;
    }
}
