/*
 * Installed as the JVM-wide default, it wraps the selector that was default before. URIs whose
 * host and port equal the local proxy's get no proxy, and every other URI and every connection
 * failure go to the wrapped selector.
 */
package com.daltedex.ads.naga.internal;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/** The system's proxy selector, except that the local video proxy is reached directly. */
public class ProxyHostSelector extends ProxySelector {
    public final ProxySelector system;
    public final String host;
    public final int port;

    public ProxyHostSelector(ProxySelector system, String host, int port) {
        this.system = system;
        this.host = host;
        this.port = port;
    }

    public static void install(String host, int port) {
        ProxySelector.setDefault(new ProxyHostSelector(ProxySelector.getDefault(), host, port));
    }

    @Override
    public List<Proxy> select(URI uri) {
        // The host must match as an exact string. A URI without a port gives -1, so it never
        // matches a real port.
        boolean local = host.equals(uri.getHost()) && port == uri.getPort();
        return local ? Collections.singletonList(Proxy.NO_PROXY) : system.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException failure) {
        system.connectFailed(uri, address, failure);
    }
}
