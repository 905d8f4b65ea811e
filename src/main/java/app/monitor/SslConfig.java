package app.monitor;

import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Sets up the TLS context that HTTPS connections use when a request brings no socket factory of its own.
 */
final class SslConfig {
    private static boolean initialised;

    private SslConfig() {
    }

    static synchronized void init() {
        if (initialised) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            initialised = true;
        } catch (GeneralSecurityException e) {
            ErrorReporter.report(e, "TLS context");
        }
    }
}
