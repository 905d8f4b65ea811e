/* Stand-in for the awcn network SDK (not served by any registry): the host strategies the strategy server hands out. */
package anet.channel.strategy;

public class StrategyModels {
    public static class StrategyUpdate {
        public final HostStrategy[] hosts;

        public StrategyUpdate(HostStrategy... hosts) {
            this.hosts = hosts;
        }
    }

    public static class HostStrategy {
        public final String host;
        public final Endpoint[] endpoints;

        public HostStrategy(String host, Endpoint... endpoints) {
            this.host = host;
            this.endpoints = endpoints;
        }
    }

    /** One address of a host, with the protocol to speak there and a path to ask for. */
    public static class Endpoint {
        public final String ip;
        public final String path;
        public final EndpointConfig config;

        public Endpoint(String ip, String path, EndpointConfig config) {
            this.ip = ip;
            this.path = path;
            this.config = config;
        }
    }

    public static class EndpointConfig {
        public final String protocol;
        public final int port;
        public final int connectTimeout;
        public final int readTimeout;

        public EndpointConfig(String protocol, int port, int connectTimeout, int readTimeout) {
            this.protocol = protocol;
            this.port = port;
            this.connectTimeout = connectTimeout;
            this.readTimeout = readTimeout;
        }
    }
}
