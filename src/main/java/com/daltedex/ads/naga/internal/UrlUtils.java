package com.daltedex.ads.naga.internal;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import app.monitor.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlUtils {
    public static final Map<String, String> mimeTypes = new HashMap<>();

    static {
        mimeTypes.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mimeTypes.put(StringDecoder.decode(""), StringDecoder.decode(""));

    }

    public static String buildUrl(String url, Map<String, String> params) {
        if (!URLUtil.isNetworkUrl(url)) return url;
        String transferredUrl = url.trim();

        if (!TextUtils.isEmpty(transferredUrl)) {
            transferredUrl = transferredUrl.replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).
                    replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).
                    replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).
                    replaceAll(StringDecoder.decode(""), StringDecoder.decode("")).
                    replaceAll(StringDecoder.decode(""), " ");
        }

        if (params == null || params.isEmpty()) {
            return transferredUrl;
        }

        StringBuilder builder = new StringBuilder(transferredUrl);
        if (!transferredUrl.contains(StringDecoder.decode(""))) {
            builder.append(StringDecoder.decode(""));
        }
        if (!builder.toString().endsWith(StringDecoder.decode("")) && !builder.toString().endsWith(StringDecoder.decode(""))) {
            builder.append(StringDecoder.decode(""));
        }
        for (Map.Entry<String, String> element : params.entrySet()) {
            String key = element.getKey();
            String value = element.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            try {
                value = URLEncoder.encode(value, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException ignore) {
            }
            builder.append(String.format(StringDecoder.decode(""), key, value));
        }
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public static boolean isVideoUrl(String url) {
        return URLUtil.isNetworkUrl(url)
            && url != null && url.toLowerCase().endsWith(StringDecoder.decode(""));
    }

    public static boolean isHttpUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }

    public static String appendSuffix(String originalStr, String format) {
        String suffixes = "";
        if (StringDecoder.decode("").equals(format)) {
            suffixes = StringDecoder.decode("");
        }
        return NagaUtils.encodeToHex(originalStr) + suffixes;
    }

    public static String getMappedType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            return mimeTypes.get(extension);
        }
        return null;
    }

    /** GETs the URL with the params added to its query and returns the reply's body. */
    public static String requestGet(String url, Map<String, String> params) throws java.io.IOException {
        return NagaUtils.loadText(buildUrl(url, params));
    }

}
