/*
 * Mutable description of one advertised app download, filled by its creator and read by the
 * download manager and its observers. By default there is no confirm dialog, the notification is
 * visible, the notify flag is off and every time is zero.
 */
package com.daltedex.ads.naga.internal;

/**
 * One advertised download: where it comes from, where it goes, how it is shown and what follows it.
 */
public class DownloadInfo {

    public enum ConfirmPolicy { NEVER, CELLULAR, ALWAYS }

    public enum Visibility { VISIBLE, VISIBLE_NOTIFY_COMPLETED, HIDDEN, NOTIFY_ONLY_COMPLETION }

    public String downloadUrl;
    public String packageName;
    public String fileName;
    public String mimeType;
    public String title;
    public String description;
    public String contentText;
    public String appName;
    public String authority;
    public AdInfo adInfo;
    public TrackingParams trackInfo;
    public ConfirmPolicy confirmPolicy = ConfirmPolicy.NEVER;
    public Visibility visibility = Visibility.VISIBLE;
    public boolean notify;
    public boolean controllable;
    public boolean openDownloads;
    public int autoOpen;
    public int installType;
    public long startTime;
    public long pausedAt;
    public long totalPausedTime;

    /**
     * Returns only the notify field; visibility is kept apart and is not consulted here.
     */
    public boolean shouldNotify() {
        return notify;
    }
}
