/* Stand-in for the awcn network SDK (not served by any registry): how to reach a host: address, port, protocol, timeouts. */
package anet.channel.strategy;

public interface IConnStrategy {
    String getIp();

    int getPort();

    ConnProtocol getProtocol();

    int getConnectionTimeout();

    int getReadTimeout();
}
