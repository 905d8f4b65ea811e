package app.monitor;

/**
 * The app's hooks into the ad SDK's network requests: the host a request goes to.
 */
public interface AdListener {
    /**
     * @param host the host of a request's URL
     * @return the host to connect to instead, or empty to keep it
     */
    String mapHost(String host);
}
