/* Stand-in for the awcn network SDK (not served by any registry): what a session is opened for: host URL, sequence, strategy. */
package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

public class a {
    public final String host;
    public final String seq;
    public final IConnStrategy strategy;

    public a(String host, String seq, IConnStrategy strategy) {
        this.host = host;
        this.seq = seq;
        this.strategy = strategy;
    }
}
