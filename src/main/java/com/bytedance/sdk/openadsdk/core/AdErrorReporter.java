package com.bytedance.sdk.openadsdk.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadStateListener;

/**
 * Opens a clicked ad: its deep link when an app takes it, else its landing page.
 */
public final class AdErrorReporter {
    private AdErrorReporter() {
    }

    /** Set when a click is about to open the ad's page. */
    private static volatile boolean openFlag;

    public static void setOpenFlag(boolean flag) {
        openFlag = flag;
    }

    /** Whether the ad was opened. */
    public static boolean openAd(Context context, AdInfo ad, int adType, TTNativeAd nativeAd, TTNativeExpressAd expressAd,
                                 String tag, DownloadStateListener downloadHandler, boolean isExpress) {
        if (context == null || ad == null) {
            return false;
        }
        return open(context, ad.getDeepLink()) || open(context, ad.getWebUrl());
    }

    private static boolean open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
