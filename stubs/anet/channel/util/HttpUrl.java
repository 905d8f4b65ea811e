/* Stand-in for the awcn network SDK (not served by any registry): a parsed http(s) URL. */
package anet.channel.util;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUrl {
    private final String scheme;
    private final String host;
    private final int port;
    private final String url;
    private final String simpleUrl;
    private boolean schemeLocked;

    private HttpUrl(URL u) {
        scheme = u.getProtocol();
        host = u.getHost();
        port = u.getPort();
        url = u.toString();
        simpleUrl = scheme + "://" + u.getAuthority() + u.getPath();
    }

    /** Returns null unless the text is an absolute http or https URL. */
    public static HttpUrl parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            URL u = new URL(text.trim());
            String p = u.getProtocol();
            if ((!"http".equals(p) && !"https".equals(p)) || u.getHost().isEmpty()) {
                return null;
            }
            return new HttpUrl(u);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public String scheme() {
        return scheme;
    }

    public String host() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String urlString() {
        return url;
    }

    public String simpleUrlString() {
        return simpleUrl;
    }

    public boolean containsNonDefaultPort() {
        return port != -1 && port != ("https".equals(scheme) ? 443 : 80);
    }

    /** Keeps the scheme as it is (no downgrade or upgrade later). */
    public void lockScheme() {
        schemeLocked = true;
    }

    public boolean isSchemeLocked() {
        return schemeLocked;
    }

    @Override
    public String toString() {
        return url;
    }
}
