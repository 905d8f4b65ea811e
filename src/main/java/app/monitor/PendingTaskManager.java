package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b.a;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingTaskManager {
    private static PendingTaskManager instance = null;
    private Map<String, DownloadRequest> pendingRequests = new HashMap();
    private Map<String, TaskRecord> pendingEntries;

    private PendingTaskManager() {
    }

    public static PendingTaskManager getInstance() {
        if (instance == null) {
            synchronized (PendingTaskManager.class) {
                if (instance == null) {
                    instance = new PendingTaskManager();
                }
            }
        }
        return instance;
    }

    private boolean containsRequest(String key) {
        return this.pendingRequests.containsKey(key);
    }

    public void putRequest(String key, DownloadRequest downloadRequest) {
        if (downloadRequest == null || TextUtils.isEmpty(downloadRequest.getUrl())) {
            this.pendingRequests.remove(key);
        } else {
            this.pendingRequests.put(key, downloadRequest);
        }
    }

    private DownloadRequest takeRequest(String key) {
        DownloadRequest downloadRequest = this.pendingRequests.get(key);
        if (downloadRequest != null) {
            this.pendingRequests.remove(key);
        }
        return downloadRequest;
    }

    public void processRequest(Context context, String key) {
        DownloadRequest request;
        if (containsRequest(key) && (request = takeRequest(key)) != null) {
            try {
                reportStarted(request);
                DownloadUtils.tryOpenUrl(context, request.getUrl(), key);
            } catch (a e) {
                int errorCode = e.a();
                // Error codes 1 and 2 fall back to starting the download instead
                if (errorCode == 1 || errorCode == 2) {
                    reportRetry(request);
                    AppHost.getDownloadHandler().startNamedDownload(context, new TaskInfo.Builder().setTaskId(request.getAdId()).setFileSize(request.getTimestamp()).setExtras(new DownloadRequest(request.getUrl(), request.getSavePath(), request.getFileName())).setName(request.getPackageName()).build(), null, null, e.c());
                    return;
                }
                reportFailed(request);
            }
        }
    }

    private void reportStarted(DownloadRequest downloadRequest) {
        sendEvent(downloadRequest, StringDecoder.decode(""));
    }

    private void reportRetry(DownloadRequest downloadRequest) {
        sendEvent(downloadRequest, StringDecoder.decode(""));
    }

    // Reports a pending request with the same download id that is stored under another key
    public void reuseMatchingRequest(String key, long downloadId) {
        Map.Entry<String, DownloadRequest> next;
        DownloadRequest downloadRequest;
        try {
            if (this.pendingRequests == null || this.pendingRequests.size() <= 0 || containsRequest(key)) {
                return;
            }
            Iterator<Map.Entry<String, DownloadRequest>> it = this.pendingRequests.entrySet().iterator();
            do {
                if (!it.hasNext()) {
                    return;
                }
                next = it.next();
                downloadRequest = next.getValue();
            } while (downloadRequest == null || downloadId != downloadRequest.getAdId());
            String matchedKey = next.getKey();
            if (!TextUtils.equals(key, matchedKey)) {
                JSONObject json = new JSONObject();
                json.put(key, matchedKey);
                sendEventWithExtras(downloadRequest, StringDecoder.decode(""), json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportFailed(DownloadRequest downloadRequest) {
        sendEvent(downloadRequest, StringDecoder.decode(""));
    }

    private void sendEvent(DownloadRequest downloadRequest, String label) {
        JSONObject json;
        if (downloadRequest == null) {
            return;
        }
        DownloadInfo record = RecordStore2.loadRecord(downloadRequest.getAdId());
        if (record != null) {
            json = record.getExtras();
        } else {
            json = null;
        }
        EventReporter.sendEventWithExtras(StringDecoder.decode(""), label, true, downloadRequest.getAdId(), downloadRequest.getPackageName(), downloadRequest.getTimestamp(), json, 2, false);
    }

    private void sendEventWithExtras(DownloadRequest downloadRequest, String label, JSONObject json) {
        if (downloadRequest == null) {
            return;
        }
        EventReporter.sendEventWithExtras(StringDecoder.decode(""), label, true, downloadRequest.getAdId(), downloadRequest.getPackageName(), downloadRequest.getTimestamp(), json, 2, false);
    }

    public void addPendingEntry(long downloadId, long eventId, String type, String tag, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (this.pendingEntries == null) {
            this.pendingEntries = new HashMap();
        }
        this.pendingEntries.put(key, new TaskRecord(0, downloadId, eventId, key, tag, type, ""));
    }

    public void finishPendingEntry(String key) {
        Map<String, TaskRecord> map = this.pendingEntries;
        if (map == null || TextUtils.isEmpty(key) || !this.pendingEntries.containsKey(key)) {
            return;
        }
        TaskRecord removed = this.pendingEntries.remove(key);
        removed.markUpdated();
        ResumeManager.getInstance().addFinished(removed);
        reportEntry(removed);
        this.pendingEntries.remove(key);
    }

    private void reportEntry(TaskRecord taskRecord) {
        JSONObject json;
        if (taskRecord.downloadId > 0) {
            DownloadInfo record = RecordStore2.loadRecord(taskRecord.downloadId);
            if (record != null) {
                json = record.getExtras();
            } else {
                json = new JSONObject();
            }
            try {
                json.putOpt(StringDecoder.decode(""), 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""), true, taskRecord.downloadId, taskRecord.type, taskRecord.eventId, json, 2, false);
        }
    }
}
