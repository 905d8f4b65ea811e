/* Stand-in for the awcn network SDK (not served by any registry): no connection strategy is known for a host. */
package anet.channel;

public class NoAvailStrategyException extends Exception {
    public NoAvailStrategyException(String host) {
        super("no strategy for " + host);
    }
}
