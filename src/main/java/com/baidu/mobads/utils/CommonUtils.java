/*
 * Holds the app id set through setAppId, plus small helpers: hashing, Base64 and URL encoding,
 * package and screen lookups, list joining, opening a browser and reporting download steps.
 * Encoding and hashing never throw. On failure they fall back to "" or to the input.
 */
package com.baidu.mobads.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mobads.interfaces.utils.IXAdCommonUtils;
import com.baidu.mobads.report.AdReporter;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public class CommonUtils implements IXAdCommonUtils {
    /** The app id (the app sid set on AdView) and its secret. */
    static volatile String appId = "";

    public static void setAppId(String id) {
        // Null is stored as "", so getAppId and XAdConstants.getAppSid, which reads the field
        // directly, never return null.
        appId = id == null ? "" : id;
    }

    @Override
    public String getTextEncoder(String text) {
        // Null becomes "" here first, because encodeURIComponent itself would hand null back.
        return encodeURIComponent(text == null ? "" : text);
    }

    @Override
    public String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 makes every byte print as three hex digits, and dropping the first
                // keeps two with a leading zero. Byte 0x0a gives 10+256=266, then "10a", then
                // "0a". The result is 32 lowercase hex characters.
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            // Also reached for null text, whose getBytes throws, so null hashes to "".
            return "";
        }
    }

    @Override
    public String base64Encode(String text) {
        // NO_WRAP keeps the result on one line with no trailing newline.
        return text == null ? "" : android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    @Override
    public String encodeURIComponent(String text) {
        try {
            // URLEncoder writes spaces as '+' and literal '+' as "%2B", so the replace only turns
            // spaces into "%20". "a b+c" becomes "a%20b%2Bc". For null, encode throws and the
            // catch returns null.
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return text;
        }
    }

    @Override
    public String getAppId(Context context) {
        return appId;
    }

    public String getAppSec(Context context) {
        // Gives the same value as getAppId.
        return getAppId(context);
    }

    @Override
    public String getAppPackage(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public String join(List<String> items) {
        // Null gives "". ["a","b"] gives "a,b".
        return items == null ? "" : String.join(",", items);
    }

    /** Reports a download step (its code, message and the ad's fields in order) through the SDK's reporter. */
    public void sendDownloadAdLog(Context context, int code, String msg, Object... fields) {
        // Each field is followed by a comma, the last one included. Fields (1, "x") give "1,x,",
        // and no fields give "".
        StringBuilder values = new StringBuilder();
        for (Object field : fields) {
            values.append(field).append(',');
        }
        AdReporter.getInstance().reportWithExtra(String.valueOf(code), msg, values.toString());
    }

    public void browserOutside(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
