package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's shared helpers: text and bytes, requests, device facts. */
public class NagaUtils {

    public static String toStringOrNull(Object value) {
        return value == null ? null : value.toString();
    }

    public static boolean hasPermission(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The device's first non-loopback IPv4 address, or null. */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Lower-case hex of the MD5 of the text. */
    public static String encodeToHex(String text) {
        return md5Of(text);
    }

    public static String md5Of(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The day of the time as yyyyMMdd, for day-by-day comparisons. */
    public static int toDateInt(long timeMillis) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis)));
    }

    /** The app's and device's parameters that every request to the SDK's servers carries. */
    public static Map<String, String> buildBaseParams(Context context) {
        Map<String, String> params = new HashMap<>();
        NagaOptions options = NagaAds.options;
        if (options != null) {
            params.put("app_id", options.getAppId());
            params.put("app_channel", options.getAppChannel());
            params.put("device_id", options.getDeviceId());
            params.put("oaid", options.getOaid());
        }
        if (context != null) {
            params.put("package", context.getPackageName());
            params.put("app_version", AppInfo.get(context));
            params.put("network", String.valueOf(DeviceInfo.getInstance().getNetworkType(context)));
        }
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("locale", DeviceInfo.getInstance().getLocale());
        return params;
    }

    /** GETs the URL and returns the reply's body; a failed or non-2xx reply is an IOException. */
    public static String loadText(String url) throws IOException {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            throw new IOException("not an address: " + url, e);
        }
        try (Response response = HttpClientHolder.client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return body.string();
        }
    }

    public static byte[] decodeBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Encrypts the text with AES (CBC, PKCS#5) under the Base64 key: a random IV followed by the
     * cipher text, in Base64 — the form the SDK's replies come back in.
     */
    public static String encryptPayload(String key, String text) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(decodeBase64(key), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNullWithMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** The strings of the JSON array under the key; none when the key is absent. */
    public static List<String> getStringList(JSONObject json, String key) throws JSONException {
        List<String> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    /** The SDK's folder under the app's cache folder (made when missing). */
    public static File getCacheDirFile() {
        File dir = new File(NagaAds.appContext.getCacheDir(), "naga");
        dir.mkdirs();
        return dir;
    }

    public static ViewLoader newViewLoader(Context context) {
        return new ViewLoader(context);
    }

    private static final Map<String, Storage> stores = new HashMap<>();

    /** The disk store of the id's images, under the app's cache folder. */
    public static synchronized Storage getStore(String id) throws IOException {
        Storage store = stores.get(id);
        if (store == null) {
            store = new DiskCache(new File(NagaAds.appContext.getCacheDir(), id), 64L * 1024 * 1024);
            stores.put(id, store);
        }
        return store;
    }

    public static KeyedCache getImageCache(String id) throws IOException {
        return new KeyedCache(getStore(id), new PrefixedKeyFormatter("image"));
    }

    public static KeyedCache getCoverCache(String id) throws IOException {
        return new KeyedCache(getStore(id), new PrefixedKeyFormatter("cover"));
    }

    /** Downloads the image at the URL into the id's image cache; null when it could not be had. */
    public static File downloadImage(String url, String id) throws IOException {
        return FileDownloadTask.create(url, getImageCache(id)).call();
    }

    public static File downloadCover(String url, String id) throws IOException {
        return FileDownloadTask.create(url, getCoverCache(id)).call();
    }

    /** A stack-box blur of the bitmap with the radius in pixels, as a new bitmap. */
    public static Bitmap blurBitmap(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        boxBlur(pixels, out, w, h, radius, true);
        boxBlur(out, pixels, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** The id's store of downloaded ad files (videos), keyed by URL. */
    public static KeyedCache getDiskCacheRequest(String id) throws IOException {
        return new KeyedCache(getStore(id), new PrefixedKeyFormatter("disk"));
    }

    public static KeyedCache getAssetRequest(String id) throws IOException {
        return new KeyedCache(getStore(id), new PrefixedKeyFormatter("asset"));
    }

    /** Whether videos from the host go through the local video proxy: the hosts the SDK config lists. */
    public static boolean checkReflectionFlag(String host) {
        String[] hosts = AdConfigManager.getInstance().getConfig().getStringArray(app.monitor.StringDecoder.decode(""));
        return hosts != null && java.util.Arrays.asList(hosts).contains(host);
    }

    /** The base parameters with the ad's id and extras (the base alone without an ad, as in a failed move's report). */
    public static Map<String, String> buildParams(Context context, AdInfo adInfo) {
        Map<String, String> params = buildBaseParams(context);
        if (adInfo != null) {
            adInfo.appendInfo(params);
        }
        return params;
    }

    /** The base parameters with the time of the event. */
    public static Map<String, String> buildEventParams(Context context) {
        Map<String, String> params = buildBaseParams(context);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    public static HashMap<String, String> buildAdParams(ReportParams reportParams) {
        HashMap<String, String> params = new HashMap<>(buildEventParams(NagaAds.appContext));
        if (reportParams != null && reportParams.ad != null) {
            reportParams.ad.appendInfo(params);
        }
        if (reportParams != null && reportParams.extra != null) {
            params.put("extra", reportParams.extra);
        }
        return params;
    }

    /** The log server's address for an event code: the SDK config's string default with the code. */
    public static String buildUrl(int code) {
        String base = AdConfigManager.getInstance().getConfig().getString(app.monitor.StringDecoder.decode(""));
        return android.net.Uri.parse(base == null ? "" : base).buildUpon()
                .appendQueryParameter("code", String.valueOf(code)).build().toString();
    }

    /** POSTs the JSON report to the URL on the SDK's threads; a failed report is dropped. */
    public static void reportError(final String url, final String json) {
        ThreadPools.executor.execute(() -> {
            try {
                okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json);
                HttpClientHolder.client.newCall(new Request.Builder().url(url).post(body).build()).execute().close();
            } catch (Exception ignored) {
            }
        });
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /** The part done of the total, in percent (0 while the total is unknown). */
    public static int percentLong(long done, long total) {
        return total <= 0 ? 0 : (int) (done * 100 / total);
    }

    /** The device's current connection. */
    public static NetworkType getNetworkType(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return NetworkType.NONE;
        }
        return active.getType() == android.net.ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static void log(String message) {
        android.util.Log.d("naga", message);
    }

    public static void showToast(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Starts the activity from any context; false when nothing handles the intent. */
    public static boolean startActivitySafely(Context context, android.content.Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The intent a link stands for (intent: or any other scheme), or null when it cannot be parsed. */
    public static android.content.Intent parseIntentUri(String uri) {
        try {
            return android.content.Intent.parseUri(uri, android.content.Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            return null;
        }
    }

    /** The download manager that ad views hand their downloads to. */
    public static AppDownloadManager getStorage(String storageKey, Context context) {
        return NagaDownloadManager.getInstance(context);
    }

    /** Reports an ad view's event code with its slot and link to the log server. */
    public static void logEvent(com.daltedex.ads.naga.NagaAdSlot slot, int code, String url, String extra) {
        try {
            org.json.JSONObject json = new org.json.JSONObject().put("code", code).put("url", url).put("extra", extra);
            if (slot != null) {
                json.put("slot", slot.getPlacementId());
            }
            reportError(buildUrl(code), json.toString());
        } catch (org.json.JSONException ignored) {
        }
    }

    /** Opens the installed app by its launcher intent. */
    public static boolean launchApp(Context context, String packageName) {
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        return intent != null && startActivitySafely(context, intent);
    }

    /** Hands the downloaded APK to the system installer, through the FileProvider of the authority. */
    public static InstallResult openFile(Context context, String packageName, File apk, String authority, InstallMode mode) {
        android.net.Uri uri = authority == null ? android.net.Uri.fromFile(apk)
                : androidx.core.content.FileProvider.getUriForFile(context, authority, apk);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        boolean started = startActivitySafely(context, intent);
        return new InstallResult(System.currentTimeMillis(), started && AppInfo.isInstalled(packageName, context),
                mode == InstallMode.DIRECT, mode.ordinal(), false);
    }

    /** Pings the ad's install tracking URLs after the installed app was opened. */
    public static void reportImpression(TrackingParams tracking, String event, String packageName) {
        if (tracking != null) {
            new UrlReporter(tracking.thirdUrls).report();
        }
    }

    /** Pings a download's status tracking URLs (queued, cancelled, or why it could not start). */
    public static void reportStatus(boolean queued, DownloadStatus status, boolean success, boolean canceled,
                                    RequestSpec host, List<String> urls) {
        new UrlReporter(urls).report();
    }

    /** Pings a download's finish tracking URLs. */
    public static void reportAction(boolean success, DownloadResult.Reason reason, boolean existed, RequestSpec host,
                                    List<String> urls, long duration, long pausedDuration, long size) {
        new UrlReporter(urls).report();
    }

    /** Pings an app's installed tracking URLs. */
    public static void reportClick(boolean autoInstall, TrackingParams tracking, int installSource, String signatures,
                                   String versionName, RequestSpec host, List<String> urls, InstallMode mode,
                                   boolean autoOpen, String packageName) {
        new UrlReporter(urls).report();
    }
}
