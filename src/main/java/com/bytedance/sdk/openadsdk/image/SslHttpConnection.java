/*
 * HTTP stack that customises HTTPS connections. When a connection's protocol matches a decoded
 * name, it installs the socket factory given at construction together with its own hostname
 * verifier and reports that it handled the SSL setup; other connections get the parent behaviour.
 * The verifier checks the peer certificate chain with the certificate utilities for one decoded
 * host and uses the platform default verifier for every other host.
 */
package com.bytedance.sdk.openadsdk.image;

import com.bytedance.sdk.openadsdk.utils.CertificateUtils;

import app.monitor.HttpStack;
import app.monitor.StringDecoder;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class SslHttpConnection extends HttpStack {

    private SSLSocketFactory socketFactory;

    public SslHttpConnection(UrlResolver factory, SSLSocketFactory socketFactory) {
        super(factory, socketFactory);
        // Kept so the override can set it on each matched connection.
        this.socketFactory = socketFactory;
    }

    @Override
    public boolean useSslOverride(HttpURLConnection conn) {

        /* verify https certification. */
        if (conn != null && conn.getURL() != null && StringDecoder.decode("").equalsIgnoreCase(conn.getURL().getProtocol())) {
            // The cast depends on the protocol check above; only connections whose protocol
            // matched reach this line.
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            httpsConn.setHostnameVerifier(hostnameVerifier);
            httpsConn.setSSLSocketFactory(socketFactory);
            return true;
        } else {
            return super.useSslOverride(conn);
        }
    }

    /**
     * For the matched host, a failed chain check returns false directly; only an exception thrown
     * during the check falls through to the default verifier.
     */
    private HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String domain, SSLSession sess) {

            try {

                /* https certification check. */
                if (StringDecoder.decode("").equalsIgnoreCase(domain)) {
                    return CertificateUtils.verify(sess.getPeerCertificateChain());
                }

            } catch (Throwable ignore) {
            }

            /* other hosts use the platform's default hostname check. */
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(domain, sess);
        }
    };
}
