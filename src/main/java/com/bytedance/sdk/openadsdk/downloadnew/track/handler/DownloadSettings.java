/*
 * Supplies the download module with a JSON settings object built from the ad config. The settings
 * sit in static fields seeded with defaults. They are refreshed from SdkContext.getAdConfig() when
 * the class loads, in each constructor call and on each getConfigJson call, so all instances share
 * one snapshot. getConfigJson refreshes and then serialises the fields, fixed constants and a
 * joined host list. Failures during refresh or build are swallowed, leaving older values or a
 * partial object instead of an exception.
 */
package com.bytedance.sdk.openadsdk.downloadnew.track.handler;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppManagerHolder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;

import app.monitor.JsonProvider;
import app.monitor.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class DownloadSettings implements JsonProvider {
    /**
     * Defaults hold until a non-null AdConfig is read. Being static, any refresh from any instance
     * overwrites them for everyone.
     */
    private static boolean enabled = true;
    private static boolean forced = false;
    private static boolean allowed = true;
    private static String host = StringDecoder.decode("");
    private static int maxRetry = 0;
    private static String tag = StringDecoder.decode("");
    private static int retryCount = 1;
    private static int timeoutSeconds = 30;
    private static int intervalSeconds = 10;
    private WeakReference<Context> contextRef;

    static {
        // Loads config once at class initialisation, before any instance exists.
        refreshSettings();
    }

    public DownloadSettings(Context context) {
        this.contextRef = new WeakReference<>(context);
        refreshSettings();
    }

    @Override
    public JSONObject getConfigJson() {
        refreshSettings();
        return buildConfigObject();
    }

    /**
     * A null AdConfig leaves every field unchanged. A throw midway keeps the fields already
     * assigned. For example, if getHost throws, enabled, forced and allowed are new, while host
     * and every field after it keep their old values.
     */
    private static void refreshSettings() {
        try {
            AdConfig adConfig = SdkContext.getAdConfig();
            if (adConfig != null) {
                enabled = adConfig.isEnabled();
                forced = adConfig.isForced();
                allowed = adConfig.isAllowed();
                host = adConfig.getHost();
                maxRetry = adConfig.getMaxRetry();
                tag = adConfig.getTag();
                retryCount = adConfig.getRetryCount();
                timeoutSeconds = adConfig.getTimeoutSeconds();
                intervalSeconds = adConfig.getIntervalSeconds();
            }
        } catch (Throwable ignored) {
        }
    }

    private JSONObject buildConfigObject() {
        JSONObject settings = new JSONObject();

        // settings is recreated here. If a put throws, the entries added so far are returned.
        try {
            settings = new JSONObject();
            // Booleans are written as 1 or 0.
            settings.put(StringDecoder.decode(""), forced ? 1 : 0);
            settings.put(StringDecoder.decode(""), 2);
            settings.put(StringDecoder.decode(""), StringDecoder.decode(""));
            settings.put(StringDecoder.decode(""), retryCount);
            // Seconds become milliseconds: the defaults 30 and 10 give 30000 and 10000. This is
            // int arithmetic, so values above 2147483 seconds wrap around.
            settings.put(StringDecoder.decode(""), timeoutSeconds * 1000);
            settings.put(StringDecoder.decode(""), intervalSeconds * 1000);
            settings.put(StringDecoder.decode(""), allowed ? 1 : 0);
            settings.put(StringDecoder.decode(""), host);
            settings.put(StringDecoder.decode(""), maxRetry);
            settings.put(StringDecoder.decode(""), tag);
            settings.put(StringDecoder.decode(""), 1);
            settings.put(StringDecoder.decode(""), this.joinHostList());
        } catch (Throwable ignored) {
        }

        return settings;
    }


    /**
     * 合并内置项与配置下发的列表，用分隔符拼接
     */
    private String joinHostList() {
        // The HashSet collapses duplicates between the built-in and configured hosts. Its
        // iteration order is unspecified, so the joined order is not fixed.
        HashSet<String> urlSet = new HashSet();
        urlSet.add(StringDecoder.decode(""));
        urlSet.add(StringDecoder.decode(""));
        urlSet.add(StringDecoder.decode(""));
        urlSet.add(StringDecoder.decode(""));
        urlSet.add(StringDecoder.decode(""));
        // A null or empty array adds nothing; empty entries are skipped.
        String[] hostList = AppManagerHolder.getInstance().getHostList();
        if (hostList != null && hostList.length > 0) {
            for (String h : hostList) {
                if (!TextUtils.isEmpty(h)) {
                    urlSet.add(h);
                }
            }
        }
        StringBuilder urlBuffer = new StringBuilder();
        if (urlSet.size() > 0) {
            int index = 0;
            Iterator<String> iterator = urlSet.iterator();
            while (iterator.hasNext()) {
                try {
                    String hostItem = iterator.next();
                    if (!TextUtils.isEmpty(hostItem)) {
                        // index counts only non-empty items, so the separator goes between items
                        // and never leads. For example, {a, b} joins as a, separator, b, and an
                        // empty built-in entry adds nothing.
                        index++;
                        if (index > 1) {
                            urlBuffer.append(StringDecoder.decode(""));
                        }
                        urlBuffer.append(hostItem);
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return urlBuffer.toString();
    }
}
