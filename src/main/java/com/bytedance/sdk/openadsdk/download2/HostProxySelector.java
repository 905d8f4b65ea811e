package com.bytedance.sdk.openadsdk.download2;

import app.monitor.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

class HostProxySelector extends ProxySelector {

    private static final List<Proxy> defaultProxies = Collections.singletonList(Proxy.NO_PROXY);

    private final ProxySelector defaultSelector = ProxySelector.getDefault();

    private final String host;

    private final int port;

    private HostProxySelector(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (null == uri) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return host.equalsIgnoreCase(uri.getHost()) && port == uri.getPort()
                ? defaultProxies : defaultSelector.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException e) {
        defaultSelector.connectFailed(uri, sa, e);
    }

    static void install(String host, int port) {
        ProxySelector.setDefault(new HostProxySelector(host, port));
    }

}
