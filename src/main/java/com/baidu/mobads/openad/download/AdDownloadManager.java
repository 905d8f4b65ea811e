/*
 * Process-wide singleton that builds downloaders. APK downloaders are kept in a map by package
 * name, so later calls can find, list or drop them; image and simple-file downloaders are returned
 * without being stored. The constructor registers a NetworkChangeReceiver whose network-state
 * events go to a NetworkStateListener that holds this manager.
 */
package com.baidu.mobads.openad.download;

import android.content.Context;

import com.baidu.mobads.interfaces.download.IXAdStaticImgDownloader;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.openad.network.NetworkChangeReceiver;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Creates the downloaders and keeps the APK downloads by package; network changes resume or pause them. */
public class AdDownloadManager {
    /** The type of the network-state event (NetworkChangeReceiver's own type and broadcast action are hidden). */
    static final String NETWORK_STATE_EVENT = "network_state_changed";
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile AdDownloadManager instance;
    final Context context;
    private final HashMap<String, IOAdDownloader> apkDownloaders = new HashMap<>();

    private AdDownloadManager(Context context) {
        // Keeps only the application context, so a passed-in activity is not held by the
        // singleton.
        this.context = context.getApplicationContext();
        NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver(this.context);
        // The listener is added before register, so it is already in place when the first event
        // can arrive.
        networkReceiver.addEventListener(NETWORK_STATE_EVENT, new NetworkStateListener(this));
        networkReceiver.register();
    }

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static AdDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no downloader is stored for the package.
     */
    public synchronized IOAdDownloader getAdsApkDownloader(String packageName) {
        return apkDownloaders.get(packageName);
    }

    public synchronized void removeAdsApkDownloader(String packageName) {
        apkDownloaders.remove(packageName);
    }

    public synchronized List<IOAdDownloader> getAllAdsApkDownloaderes() {
        // Returns a copy, so callers can iterate over it while downloads are added or removed.
        return new ArrayList<>(apkDownloaders.values());
    }

    public synchronized IOAdDownloader createAdsApkDownloader(URL url, String folder, String fileName, int threadCount,
                                                              String title, String packageName) {
        IOAdDownloader downloader = new HttpDownloader(context, url, folder, fileName, threadCount, title, packageName);
        // A second download for the same package replaces the earlier entry in the map; the
        // earlier downloader is not stopped here.
        apkDownloaders.put(packageName, downloader);
        return downloader;
    }

    public IXAdStaticImgDownloader createImgHttpDownloader(URL url, String folder, String fileName) {
        return new ImageHttpDownloader(url, folder, fileName);
    }

    public IOAdDownloader createSimpleFileDownloader(URL url, String folder, String fileName, boolean showNotification) {
        // Uses one thread, takes the file name as its title and has no package, and is not stored
        // in the map.
        return new HttpDownloader(context, url, folder, fileName, 1, fileName, null);
    }
}
