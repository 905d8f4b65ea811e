/*
 * Derives the server host, port and scheme from a base URI that is built fresh on every call. The
 * URI uses the custom host from ServerSettings when that setting is enabled and non-empty, and
 * HostConfig's host otherwise. A host with neither known prefix gets the secure prefix added
 * before parsing.
 */
package app.monitor;

import android.net.Uri;
import android.text.TextUtils;

import com.daltedex.business.bbase;

public class ServerUrls {
    
    private static final String PLAIN_PREFIX = StringDecoder.decode("");
    private static final String SECURE_PREFIX = StringDecoder.decode("");
    private static final String SECURE_SCHEME = StringDecoder.decode("");
    private static final String BASE_PREFIX = StringDecoder.decode("");

    public static String getHost2() {
        try {
            // Any failure while building or parsing the base URI falls back to HostConfig
            // directly.
            return buildBaseUri().getHost();
        } catch (Exception e) {
            return HostConfig.getHost();
        }
    }
    
    private static Uri buildBaseUri() {
        String customHost = ServerSettings.getCustomHost(bbase.getContext());
        if (ServerSettings.isCustomHostEnabled(bbase.getContext()) && !TextUtils.isEmpty(customHost)) {
            return Uri.parse(ensurePrefix(customHost));
        } else {
            return Uri.parse(ensurePrefix(getDefaultHost()));
        }
    }
    
    public static int getPort(boolean userLogin) {
        Uri uri = buildBaseUri();
        // With no explicit port, userLogin true gives 443 and false gives 80. A host with :8080
        // returns 8080 either way.
        if (uri.getPort() == -1) return userLogin ? 443 : 80;
        return uri.getPort();
    }
    
    public static boolean isSecure() {
        Uri uri = buildBaseUri();
        String scheme = uri.getScheme();
        // A URI without a scheme counts as secure.
        if (TextUtils.isEmpty(scheme)) return true;
        return scheme.startsWith(SECURE_SCHEME);
    }
    
    public static String getPrefix() {
        return isSecure() ? SECURE_PREFIX : PLAIN_PREFIX;
    }
    
    private static String ensurePrefix(String host) {
        if (host.startsWith(PLAIN_PREFIX) || host.startsWith(SECURE_PREFIX)) return host;
        return SECURE_PREFIX + host;
    }

    private static String getDefaultHost() {
        String ret;
        try {
            ret =  HostConfig.getHost();
        } catch (IllegalArgumentException e) {
            DefaultHostProvider provider = new DefaultHostProvider();
            HostConfig.setProvider(provider);
            ret = HostConfig.getHost();
        }
        return ret;
    }
}
