/*
 * Holds one ad download's settings and progress, as public fields and as private ad fields filled
 * by the set methods. save writes them as one JSON string in the bd_download_tasks preferences,
 * keyed by package name, so a second task for the same package replaces the first. load rebuilds a
 * task from that string, and returns null when nothing is stored or the string cannot be read
 * back.
 */
package com.baidu.mobads.command;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad's APK download: what it fetches, where to, its options and its progress; stored per package. */
public class AdDownloadTask {
    private static final String PREFS = "bd_download_tasks";

    public String packageName;
    public String title;
    public String url;
    public String fileName;
    public String folder;
    public boolean autoOpen;
    /**
     * Defaults to true here and in load, so a stored entry without this key still allows mobile
     * networks.
     */
    public boolean allowMobileNetwork = true;
    public boolean apoOpen;
    public String apoPage;
    public boolean popNotif = true;
    /**
     * save does not write showNotification, startTime, initCount or notificationBuilder, so a
     * loaded task has their defaults; logInfo is not written either but is refilled from prod by
     * setProdInfo.
     */
    public boolean showNotification = true;
    public int notificationId;
    public long startTime;
    /**
     * Starts at -1, and load also uses -1 when the key is missing.
     */
    public int fileSize = -1;
    public int progress;
    public int initCount;
    public String logInfo = "";
    public Object notificationBuilder;
    /**
     * volatile so a status set on one thread is seen by others; save stores it by its enum name.
     */
    public volatile IOAdDownloader.DownloadStatus status = IOAdDownloader.DownloadStatus.NONE;
    private String queryKey;
    private String adId;
    private String apid;
    private String prod;
    private long clickTime;
    private long appSize;
    private boolean tooLarge;

    public AdDownloadTask(String packageName, String title) {
        this.packageName = packageName;
        this.title = title;
    }

    public void setAdInfo(String queryKey, String adId, String url, boolean autoOpen) {
        this.queryKey = queryKey;
        this.adId = adId;
        this.url = url;
        this.autoOpen = autoOpen;
    }

    public void setFileInfo(String fileName, String folder) {
        this.fileName = fileName;
        this.folder = folder;
    }

    public void setProdInfo(String apid, String prod) {
        this.apid = apid;
        this.prod = prod;
        // logInfo follows prod each time product info is set, load included.
        this.logInfo = prod;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setTooLarge(boolean tooLarge) {
        this.tooLarge = tooLarge;
    }

    public String getAdId() {
        return adId;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public String getProd() {
        return prod;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getClickTime() {
        return clickTime;
    }

    public long getAppSize() {
        return appSize;
    }

    public boolean isTooLarge() {
        return tooLarge;
    }

    /** Stores the task under its package. */
    public void save(Context context) {
        try {
            // org.json drops a key whose value is null. A null url or folder is therefore not
            // stored, and optString brings it back from load as an empty string.
            JSONObject json = new JSONObject().put("packageName", packageName).put("title", title).put("url", url)
                    .put("fileName", fileName).put("folder", folder).put("autoOpen", autoOpen)
                    .put("allowMobileNetwork", allowMobileNetwork).put("apoOpen", apoOpen).put("apoPage", apoPage)
                    .put("popNotif", popNotif).put("notificationId", notificationId).put("fileSize", fileSize)
                    .put("progress", progress).put("status", status.name()).put("queryKey", queryKey).put("adId", adId)
                    .put("apid", apid).put("prod", prod).put("clickTime", clickTime).put("appSize", appSize)
                    .put("tooLarge", tooLarge);
            // apply updates the in-memory preferences at once, so a load in the same process right
            // after save sees the new entry.
            prefs(context).edit().putString(packageName, json.toString()).apply();
        } catch (JSONException e) {
            // Rethrown as an unchecked IllegalStateException, so callers get the failure without a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The stored task of a package, or null. */
    public static AdDownloadTask load(Context context, String packageName) {
        String stored = prefs(context).getString(packageName, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            // getString throws when packageName is missing, which lands in the catch and yields
            // null; the other keys fall back through opt methods.
            AdDownloadTask task = new AdDownloadTask(json.getString("packageName"), json.optString("title"));
            task.setAdInfo(json.optString("queryKey"), json.optString("adId"), json.optString("url"), json.optBoolean("autoOpen"));
            task.setFileInfo(json.optString("fileName"), json.optString("folder"));
            task.setProdInfo(json.optString("apid"), json.optString("prod"));
            task.allowMobileNetwork = json.optBoolean("allowMobileNetwork", true);
            task.apoOpen = json.optBoolean("apoOpen");
            // The null fallback keeps a missing apoPage null instead of turning it into an empty
            // string.
            task.apoPage = json.optString("apoPage", null);
            task.popNotif = json.optBoolean("popNotif", true);
            task.notificationId = json.optInt("notificationId");
            task.fileSize = json.optInt("fileSize", -1);
            task.progress = json.optInt("progress");
            // An unknown status name makes valueOf throw IllegalArgumentException, so the whole
            // task loads as null; a missing status falls back to NONE.
            task.status = IOAdDownloader.DownloadStatus.valueOf(json.optString("status", "NONE"));
            task.clickTime = json.optLong("clickTime");
            task.appSize = json.optLong("appSize");
            task.tooLarge = json.optBoolean("tooLarge");
            return task;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
