package com.daltedex.ads.naga.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Which ads' downloads are under way (from the confirm dialog on).
 */
public class DownloadStateTracker {

    public static class Holder {
        public static final DownloadStateTracker INSTANCE = new DownloadStateTracker();
    }

    public final Set<RequestSpec> downloading = new HashSet<>();

    public synchronized void setDownloading(boolean active, RequestSpec spec) {
        if (active) {
            downloading.add(spec);
        } else {
            downloading.remove(spec);
        }
    }
}
