/*
 * Looks up the dialog task of an ad download by its URL in one shared concurrent map.
 */
package app.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The dialog tasks of the ad downloads, by download URL. */
public class DialogTaskManager {

    private static final DialogTaskManager INSTANCE = new DialogTaskManager();

    private final Map<String, DownloadTask> dialogTasks = new ConcurrentHashMap<>();

    public static DialogTaskManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask getDialogTask(String url) {
        // ConcurrentHashMap rejects null keys, so a null URL returns null instead of throwing.
        return url == null ? null : dialogTasks.get(url);
    }
}
