package app.monitor;

/** Listener registered with a RemoteStore (DownloadConfig3.registerListener). */
public interface StoreListener {
}
