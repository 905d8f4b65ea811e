/* Stand-in for the awcn network SDK (not served by any registry): the platform SSL socket factory, verifying against the given host. */
package anet.channel.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SslSocketFactory extends SSLSocketFactory {
    private final String host;
    private final SSLSocketFactory base = HttpsURLConnection.getDefaultSSLSocketFactory();

    public SslSocketFactory(String host) {
        this.host = host;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return base.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return base.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String h, int port, boolean autoClose) throws IOException {
        return base.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String h, int port) throws IOException {
        return base.createSocket(h, port);
    }

    @Override
    public Socket createSocket(String h, int port, InetAddress localHost, int localPort) throws IOException {
        return base.createSocket(h, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return base.createSocket(address, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return base.createSocket(address, port, localAddress, localPort);
    }
}
