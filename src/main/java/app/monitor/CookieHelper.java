package app.monitor;

import java.net.CookieManager;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The cookies of the network stack: stored from responses, sent back with requests to the same site.
 */
public class CookieHelper {
    private static final CookieManager cookies = new CookieManager();

    /** The cookies for the URL as one request header value, or null. */
    public static String getCookie(String url) {
        try {
            for (List<String> values : cookies.get(URI.create(url), Collections.<String, List<String>>emptyMap()).values()) {
                if (!values.isEmpty()) {
                    return android.text.TextUtils.join("; ", values);
                }
            }
        } catch (Exception e) {
            // no cookie for a URL that cannot be read
        }
        return null;
    }

    /** Stores the cookies that the response headers set. */
    public static void setCookie(String url, Map<String, List<String>> headers) {
        try {
            cookies.put(URI.create(url), headers);
        } catch (Exception e) {
            // a response to a URL that cannot be read sets nothing
        }
    }
}
