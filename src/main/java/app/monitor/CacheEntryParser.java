package app.monitor;

import anet.channel.util.HttpHelper;

import anetwork.channel.cache.Cache;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads the caching headers of a response into a cache entry, and writes dates the way HTTP headers do.
 */
public class CacheEntryParser {

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    private static long parseTime(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return httpDate().parse(text).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatTime(long time) {
        return httpDate().format(new Date(time));
    }

    /**
     * The entry for a response that may be cached (data left empty), or null when it says not to be
     * stored or gives nothing to keep it fresh or revalidate it by.
     */
    public static Cache.Entry parseCacheEntry(Map<String, List<String>> headers) {
        long now = System.currentTimeMillis();
        long maxAge = -1;
        String control = HttpHelper.getSingleHeaderFieldByKey(headers, "Cache-Control");
        if (control != null) {
            for (String token : control.split(",")) {
                token = token.trim().toLowerCase(Locale.US);
                if (token.equals("no-store") || token.equals("no-cache")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignore) {
                    }
                }
            }
        }
        Cache.Entry entry = new Cache.Entry();
        entry.etag = HttpHelper.getSingleHeaderFieldByKey(headers, "ETag");
        entry.lastModified = parseTime(HttpHelper.getSingleHeaderFieldByKey(headers, "Last-Modified"));
        entry.serverDate = parseTime(HttpHelper.getSingleHeaderFieldByKey(headers, "Date"));
        long expires = parseTime(HttpHelper.getSingleHeaderFieldByKey(headers, "Expires"));
        if (maxAge >= 0) {
            entry.ttl = now + maxAge * 1000;
        } else if (expires > 0) {
            entry.ttl = entry.serverDate > 0 ? now + (expires - entry.serverDate) : expires;
        }
        if (entry.ttl <= 0 && entry.etag == null && entry.lastModified <= 0) {
            return null;
        }
        entry.responseHeaders.putAll(headers);
        return entry;
    }
}
