/* Stand-in for the awcn network SDK (not served by any registry): the connection kind for a protocol. Of the multiplexed
 * kinds only the name is kept: the session stand-in speaks HTTP/1.1 over the endpoint. */
package anet.channel.entity;

import anet.channel.strategy.ConnProtocol;

public class ConnType {
    private final String name;

    private ConnType(String name) {
        this.name = name;
    }

    public static ConnType valueOf(ConnProtocol protocol) {
        if (protocol == null || protocol.protocol.isEmpty()) {
            return null;
        }
        return new ConnType(protocol.protocol);
    }

    public boolean isSSL() {
        return name.contains("ssl") || name.startsWith("https") || name.contains("h2s");
    }

    @Override
    public String toString() {
        return name;
    }
}
