package app.monitor;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeManager {
    private boolean restoring = false;
    private static final String TAG = ResumeManager.class.getSimpleName();
    private static ResumeManager instance;




    private RecordStore store = new RecordStore();










    private CopyOnWriteArrayList<TaskRecord> records = store.load(StringDecoder.decode(""), StringDecoder.decode(""));


    private CopyOnWriteArrayList<TaskRecord> finishedRecords = store.load(StringDecoder.decode(""), StringDecoder.decode(""));

    private ResumeManager() {}

    public static ResumeManager getInstance() {
        if (instance == null) {
            instance = new ResumeManager();
        }
        return instance;
    }

    public boolean tryResume(Context context, boolean isPending, Callback2 cb) {
        Logger3.debug(TAG + StringDecoder.decode("") + isPending, null);
        if (restoring) return false;
        DownloadInfo best = findCandidate(context);
        if (best == null && records.isEmpty()) return false;
        if (best != null && records.isEmpty()) {
            TaskRecord virtual = new TaskRecord(best.getDownloadId(), 0L, 0L, InstallUtils.getApkPackageName(context, best), best.getDisplayName(), null, best.getTargetPath());
            resumeRecord(context, virtual, isPending, cb);
            return true;
        }
        boolean found = false;
        long bestTime = 0;
        if (best != null) {
            bestTime = new File(best.getTargetPath()).lastModified();
        }
        // Walk the saved records from the newest to the oldest
        ListIterator<TaskRecord> it = records.listIterator(records.size());
        while (it.hasPrevious()) {
            TaskRecord cur = it.previous();
            if (cur != null && !DownloadUtils.isAppInstalled(context, cur.key) && DownloadUtils.fileExists(cur.extra)) {
                long recMod = new File(cur.extra).lastModified();
                found = true;
                if (recMod >= bestTime) {
                    resumeRecord(context, cur, isPending, cb);
                } else {
                    TaskRecord virtual = new TaskRecord(best.getDownloadId(), 0L, 0L, InstallUtils.getApkPackageName(context, best), best.getDisplayName(), null, best.getTargetPath());
                    resumeRecord(context, virtual, isPending, cb);
                }
                break;
            }
        }
        Logger3.debug(TAG + StringDecoder.decode("") + found, null);
        return found;
    }

    public void resumeRecord(Context context, TaskRecord target, boolean isPending, Callback2 cb) {
        records.clear();
        showResumeDialog(context, target, cb, isPending);
        restoring = true;
        DownloadSdkManager.getInstance(context).resetCreatedTime();
        store.save(StringDecoder.decode(""), StringDecoder.decode(""), records);
        Logger3.debug(TAG + StringDecoder.decode(""), null);
    }

    // Newest download that is not installed, still on disk, modified after the stored time and whose extra JSON has the expected key
    public DownloadInfo findCandidate(Context context) {
        long createdTime = DownloadSdkManager.getInstance(context).getCreatedTime();
        long latestModTime = 0;
        DownloadInfo latestValue = null;
        int tag = AppHost.getSettings().optInt(StringDecoder.decode(""), 0);
        if (tag == 0) return null;
        List<DownloadInfo> infos = DownloadDao2.getInstance(context).getTasksByName(StringDecoder.decode(""));
        if (infos == null || infos.isEmpty()) return null;
        for (DownloadInfo info : infos) {
            if (info != null && !DownloadUtils.isAppInstalled(context, InstallUtils.getApkPackageName(context, info)) && DownloadUtils.fileExists(info.getTargetPath())) {
                long modifyTime = new File(info.getTargetPath()).lastModified();
                if (modifyTime >= createdTime && info.getUserAgent() != null) {
                    String jsonStr = info.getUserAgent();
                    try {
                        JSONObject obj = new JSONObject(jsonStr);
                        if (obj.has(StringDecoder.decode(""))) {
                            if (latestModTime == 0 || modifyTime > latestModTime) {
                                latestModTime = modifyTime;
                                latestValue = info;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return latestValue;
    }

    private void showResumeDialog(Context context, TaskRecord rec, Callback2 cb, boolean isPending) {
        Logger3.debug(TAG + StringDecoder.decode("") + rec.tag + StringDecoder.decode("") + rec.key, null);
        app.monitor.DownloadInfo info = RecordStore2.loadRecord(rec.downloadId);
        JSONObject extras;
        if (info != null) extras = info.getExtras();
        else extras = null;
        if (AppHost.getDialogHelper().createDialog(new DialogParams.DialogConfigBuilder(context)
                .setTitle(StringDecoder.decode(isPending ? "" : ""))
                .setMessage(String.format(StringDecoder.decode(""), TextUtils.isEmpty(rec.tag) ? StringDecoder.decode("") : rec.tag))
                .setPositiveText(StringDecoder.decode(""))
                .setNegativeText(isPending ? StringDecoder.decode("") : String.format(StringDecoder.decode(""), context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)))
                .setCancelable(false)
                .setIcon(DownloadUtils.loadIcon(context, rec.extra))
                .setListener(new DialogParams.DialogClickListener() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        EventReporter.sendEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), true, rec.downloadId, rec.type, rec.eventId, extras, 1, false);
                        DownloadConfig params = new DownloadConfig.Builder().setSizeBytes(rec.downloadId).setTimeoutMillis(rec.eventId).setLabel(rec.type).build();
                        DownloadConfigFactory.getInstance().sendEvent(params, StringDecoder.decode(""), StringDecoder.decode(""));
                        AdEventManager.markRecordHandled(context, (int) rec.recordId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        EventReporter.sendEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), true, rec.downloadId, rec.type, rec.eventId, extras, 1, false);
                        if (cb != null) cb.onAccepted();
                        clearPending("");
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        clearPending("");
                    }
                }).setType(1)
                .build()) != null) {
            EventReporter.sendEventWithExtras(StringDecoder.decode(""), StringDecoder.decode(""), true, rec.downloadId, rec.type, rec.eventId, extras, 1, false);
            pendingPath = rec.key;
        }
    }

    public interface Callback2 {
        void onAccepted();
    }

    private String pendingPath;

    public boolean isPending(String path) {
        return TextUtils.equals(pendingPath, path);
    }

    public void clearPending(String path) {

        if (TextUtils.isEmpty(path))
            pendingPath = "";
        else {
            if (TextUtils.equals(pendingPath, path)) {
                pendingPath = "";
            }
        }
    }

    public void saveRecord(long recordId, long downloadId, long eventId, String type, String key, String tag, String imagePath) {
        for (int i = 0; i < records.size(); i++) {
            TaskRecord rec = records.get(i);
            if (rec != null && rec.downloadId == downloadId) {
                records.set(i, new TaskRecord(recordId, downloadId, eventId, type, key, tag, imagePath));
                store.save(StringDecoder.decode(""), StringDecoder.decode(""), records);
                return;
            }
        }
        records.add(new TaskRecord(recordId, downloadId, eventId, type, key, tag, imagePath));
        store.save(StringDecoder.decode(""), StringDecoder.decode(""), records);
    }

    public void addFinished(TaskRecord finishedRecord) {
        if (finishedRecord == null) return;
        for (int i = 0; i < finishedRecords.size(); i++) {
            TaskRecord rec = finishedRecords.get(i);
            if (rec != null && rec.downloadId == finishedRecord.downloadId)
                return;
        }
        finishedRecords.add(finishedRecord);
        store.save(StringDecoder.decode(""), StringDecoder.decode(""), finishedRecords);
    }

}
