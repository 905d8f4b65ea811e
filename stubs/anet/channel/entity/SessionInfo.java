/* Stand-in for the awcn network SDK (not served by any registry): what a multiplexed session is opened for. */
package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

public class SessionInfo extends a {
    public SessionInfo(String host, String seq, IConnStrategy strategy) {
        super(host, seq, strategy);
    }
}
