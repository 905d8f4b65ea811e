package app.monitor;

/** The download options of an ad download: its download type (1 also hands the ad to the host's download callback). */
public interface DownloadOptions {
    int getType();
}
