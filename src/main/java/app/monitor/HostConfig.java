package app.monitor;

/**
 * Where the maker's servers are: the host its provider names.
 */
public final class HostConfig {

    /** Names the servers' host. */
    public interface Provider {
        String getHost();
    }

    private static volatile Provider provider;

    private HostConfig() {
    }

    public static void setProvider(Provider hostProvider) {
        provider = hostProvider;
    }

    /** The host; an IllegalArgumentException while no provider is set. */
    public static String getHost() {
        if (provider == null) {
            throw new IllegalArgumentException("no host provider");
        }
        return provider.getHost();
    }
}
