package app.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadConfigFactory implements ResultCallback2 {
    private static DownloadConfigFactory instance;
    private static String TAG = DownloadConfigFactory.class.getSimpleName();
    private volatile boolean busy = false;
    // 正在轮询中的path
    private Set<String> activeIds = new CopyOnWriteArraySet<>();

    private DownloadConfigFactory() {
    }

    public static synchronized DownloadConfigFactory getInstance() {
        if (instance == null) {
            instance = new DownloadConfigFactory();
        }
        return instance;
    }

    public void saveRecord(final app.monitor.DownloadInfo record) {
        if (record == null || record.getDownloadId() <= 0) {
            return;
        }
        final String key = String.valueOf(record.getDownloadId());
        TaskCleaner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                        .edit().putString(key, record.toJson().toString()).apply();
            }
        });
    }

    public static void saveDownloadInfo(DownloadInfo info, long downloadId) {
        try {
            ContentValues cv = new ContentValues();
            JSONObject extras = new JSONObject();
            extras.put(StringDecoder.decode(""), info.getUrl());
            extras.put(StringDecoder.decode(""), info.getDisplayName());
            extras.put(StringDecoder.decode(""), info.getDownloadedBytes());
            extras.put(StringDecoder.decode(""), info.getTotalBytes());
            extras.put(StringDecoder.decode(""), info.getChunkCount());
            extras.put(StringDecoder.decode(""), info.getConnectionCount());
            extras.put(StringDecoder.decode(""), info.getUrlIndex());
            extras.put(StringDecoder.decode(""), 1);
            cv.put(StringDecoder.decode(""), extras.toString());
            applyContentValues(String.valueOf(downloadId), cv);
        } catch (Exception e) {
        }
    }

    public static void applyContentValues(String downloadId, ContentValues contentValues) {
        if (TextUtils.isEmpty(downloadId) || contentValues == null) {
            return;
        }
        try {
            SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""),
                    Context.MODE_PRIVATE);
            String data = preferences.getString(downloadId, "");
            if (!TextUtils.isEmpty(data)) {
                JSONObject obj = new JSONObject(data);
                app.monitor.DownloadInfo record = app.monitor.DownloadInfo.fromJson(obj);
                if (!record.isActive()) {
                    return;
                }
                applyValues(record, contentValues);
                preferences.edit().putString(downloadId, record.toJson().toString()).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void applyValues(app.monitor.DownloadInfo taskRecord, ContentValues contentValues) throws JSONException {
        if (taskRecord == null || contentValues == null) {
            return;
        }
        Long groupId = contentValues.getAsLong(StringDecoder.decode(""));
        if (groupId != null && groupId != 0) {
            taskRecord.setGroupId(groupId);
        }
        Long downloadId = contentValues.getAsLong(StringDecoder.decode(""));
        if (downloadId != null && downloadId != 0) {
            taskRecord.setDownloadId(downloadId);
        }
        String url = contentValues.getAsString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(url)) {
            taskRecord.setUrl(url);
        }
        String fp = contentValues.getAsString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(fp)) {
            taskRecord.setFilePath(fp);
        }
        Integer reset = contentValues.getAsInteger(StringDecoder.decode(""));
        boolean resetExtra = reset != null && reset == 1;
        String extras = contentValues.getAsString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(extras)) {
            JSONObject source = new JSONObject(extras);
            if (resetExtra) {
                taskRecord.setExtras(source);
            } else {
                DownloadUtils.mergeJson(taskRecord.getExtras(), source);
                taskRecord.setExtras(source);
            }
        }

    }

    public void dispatchRecord(long downloadId, String filePath) {
        if (downloadId <= 0) {
            return;
        }
        final String id = String.valueOf(downloadId);
        final SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String data = preferences.getString(id, "");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        TaskCleaner.getInstance().execute(new PendingItemTask(id, filePath, preferences));
    }

    public void finishRecord(String id, String path) {
        if (TextUtils.isEmpty(id) || activeIds.contains(path)) {
            return;
        }
        final SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String data = preferences.getString(id, "");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(data);
            app.monitor.DownloadInfo record = app.monitor.DownloadInfo.fromJson(obj);
            if (record == null) {
                return;
            }
            if (!TextUtils.equals(record.getFilePath(), path)) {
                return;
            }
            record.setGroupId(3);
            JSONObject extrasJson = buildExtras(record, checkChanged(id, path), 3);
            EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""),
                    record.isActive(), record.getDownloadId(), record.getUrl(), record.getGroupId(), extrasJson, 2, record.isFinished());
            preferences.edit().remove(id).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportWithExtras(long id, int event, String eventMsg, long elapsedMillis, DownloadInfo downloadInfo) {
        try {
            String key = String.valueOf(id);
            SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            String data = preferences.getString(key, "");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject obj = new JSONObject(data);
            app.monitor.DownloadInfo record = app.monitor.DownloadInfo.fromJson(obj);
            if (record == null) {
                return;
            }
            JSONObject extras = app.monitor.DownloadInfo.extrasOrEmpty(record);
            extras.putOpt(StringDecoder.decode(""), elapsedMillis);
            extras.putOpt(StringDecoder.decode(""), event);
            if (!TextUtils.isEmpty(eventMsg)) {
                extras.putOpt(StringDecoder.decode(""), eventMsg);
            }
            applyExtras(extras, downloadInfo, true);

            EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""),
                    record.isActive(), id, record.getUrl(), record.getGroupId(), extras, 2, record.isFinished());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleRecord(long downloadId) {
        try {
            String key = String.valueOf(downloadId);
            SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            String data = preferences.getString(key, "");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject obj = new JSONObject(data);
            app.monitor.DownloadInfo record = app.monitor.DownloadInfo.fromJson(obj);
            if (record == null) {
                return;
            }
            onRecordReady(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cacheValue(final String path, final long id) {
        if (AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 0) {
            return;
        }
        if (TextUtils.isEmpty(path) || id <= 0) {
            return;
        }
        TaskCleaner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String md5 = FileHasher.hashFile(new java.io.File(path));
                if (TextUtils.isEmpty(md5)) {
                    return;
                }
                AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), 0).edit().putString(String.valueOf(id), md5).apply();
            }
        });
    }

    private void onRecordReady(app.monitor.DownloadInfo record) {
        if (record == null) {
            return;
        }

        DownloadInfo downloadInfo = DownloadDao2.getInstance(AppHost.getContext()).getTaskInfo((int) record.getCacheId());
        applyExtras(record.getExtras(), downloadInfo, false);
        EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""),
                record.isActive(), record.getDownloadId(), record.getUrl(), record.getGroupId(), record.getExtras(), 2, record.isFinished());

    }

    private void waitAndRetry(app.monitor.DownloadInfo record, SharedPreferences preferences) {
        Logger3.warn(TAG + StringDecoder.decode(""), null);
        if (record == null || record.getDownloadId() <= 0 || preferences == null) {
            Logger3.warn(TAG + StringDecoder.decode("")
                    + (record == null ? StringDecoder.decode("") : StringDecoder.decode("") + record.getDownloadId()) + StringDecoder.decode(""), null);
            return;
        }
        int time = 15;
        String key = String.valueOf(record.getDownloadId());
        if (TextUtils.isEmpty(record.getFilePath())) {
            preferences.edit().remove(key).apply();
            Logger3.warn(TAG + StringDecoder.decode("") + key + StringDecoder.decode(""), null);
            return;
        }
        activeIds.add(record.getFilePath());
        // 最后读到的记录，结束时按它的path移除
        app.monitor.DownloadInfo point = record;
        try {
            Logger3.debug(TAG + StringDecoder.decode(""), null);
            SystemClock.sleep(20000);
            do {
                String data = preferences.getString(key, "");
                point = app.monitor.DownloadInfo.fromJson(new JSONObject(data));
                if (DownloadUtils.isValid(point)) {
                    Logger3.debug(TAG + StringDecoder.decode("") + key + StringDecoder.decode("") + point.getFilePath(), null);
                    JSONObject rs = buildExtras(point, checkChanged(key, point.getFilePath()), 0);
                    EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""),
                            point.isActive(), point.getDownloadId(), point.getUrl(), point.getGroupId(), rs, 2, point.isFinished());
                    preferences.edit().remove(key).apply();
                    CacheCleaner.cleanFileForInfo(point, AppHost.getContext());
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                    break;
                }
                if (--time == 0) {
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                    break;
                }
                SystemClock.sleep(20000);
            } while (true);

            Logger3.debug(TAG + StringDecoder.decode(""), null);
        } catch (Throwable e) {
            Logger3.debug(TAG + StringDecoder.decode("") + e.getMessage(), null);
        } finally {
            activeIds.remove(point.getFilePath());
        }
        Logger3.debug(TAG + StringDecoder.decode(""), null);
    }

    private int checkChanged(String id, String path) {
        if (AppHost.getSettings().optInt(StringDecoder.decode(""), 0) == 0) {
            return 0;
        }
        String md51 = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), 0).getString(id, null);
        String md52 = FileHasher.hashFile(new java.io.File(path));
        if (TextUtils.isEmpty(md51) || TextUtils.isEmpty(md52)) {
            // 计算失败.
            return 0;
        }
        if (md51.equals(md52)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onResult(int event) {
        Logger3.debug(TAG + StringDecoder.decode("") + busy, null);
        if (busy) {
            return;
        }
        TaskCleaner.getInstance().execute(new PendingScanTask(event));
    }

    private void processEntry(app.monitor.DownloadInfo entry, SharedPreferences.Editor editor, String key, int event) {
        Logger3.debug(TAG + StringDecoder.decode("") + key, null);
        if (entry == null || editor == null || TextUtils.isEmpty(key)) {
            Logger3.debug(TAG + StringDecoder.decode("") + (entry == null ? StringDecoder.decode("") : key) + StringDecoder.decode(""), null);
            return;
        }
        long sysTime = System.currentTimeMillis();
        Logger3.debug(TAG + StringDecoder.decode("") + sysTime + StringDecoder.decode("") + entry.getStatus()
                + StringDecoder.decode("") + entry.getCreatedAt() + StringDecoder.decode("") + entry.getDownloadId(), null);
        switch (entry.getStatus()) {
            case 1:
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                // 安装待处理状态时间超过3天
                if (sysTime - entry.getCreatedAt() >= 259200000L) {
                    editor.remove(key);
                    // 删除这条 安装待处理状态的记录
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                }
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                break;
            case 2:
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                // 超过7天
                if (sysTime - entry.getCreatedAt() >= 604800000L) {
                    editor.remove(key);
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                    break;
                }
                String filePath = entry.getFilePath();
                Logger3.debug(TAG + StringDecoder.decode("") + filePath, null);
                if (TextUtils.isEmpty(filePath)) {
                    // filePath 为空
                    editor.remove(key);
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                } else if (DownloadUtils.isValid(entry)) {
                    // valid
                    JSONObject rs = buildExtras(entry, checkChanged(String.valueOf(entry.getDownloadId()), entry.getFilePath()), event);
                    EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""), entry.isActive(),
                            entry.getDownloadId(), entry.getUrl(), entry.getGroupId(), rs, 2, entry.isFinished());
                    editor.remove(key);
                    CacheCleaner.cleanFileForInfo(entry, AppHost.getContext());
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                }
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                break;
        }

    }


    class PendingScanTask implements Runnable {
        private final int event;

        public PendingScanTask(int event) {
            this.event = event;
        }

        @Override
        public void run() {
            try {
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), 0);
                Map<String, ?> all = preferences.getAll();
                if (all != null && !all.isEmpty()) {
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                    SharedPreferences.Editor editor = preferences.edit();
                    for (Map.Entry<String, ?> entry : all.entrySet()) {
                        String value = (String) entry.getValue();
                        Logger3.debug(TAG + StringDecoder.decode("") + value, null);
                        if (TextUtils.isEmpty(value)) {
                            Logger3.debug(TAG + StringDecoder.decode("") + value, null);
                            return;
                        }

                        Logger3.debug(TAG + StringDecoder.decode(""), null);
                        app.monitor.DownloadInfo entry1 = app.monitor.DownloadInfo.fromJson(new JSONObject(value));
                        if (entry1 == null) {
                            editor.remove((String) entry.getKey());
                            Logger3.debug(TAG + StringDecoder.decode(""), null);
                            continue;
                        }
                        Logger3.debug(TAG + StringDecoder.decode(""), null);
                        processEntry(entry1, editor, (String) entry.getKey(), event);
                    }
                    editor.apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger3.debug(TAG + StringDecoder.decode("") + e.getMessage(), null);
            }
            Logger3.debug(TAG + StringDecoder.decode(""), null);
        }
    }

    class PendingItemTask implements Runnable {
        private final String id;
        private final String extra;
        private final SharedPreferences prefs;

        public PendingItemTask(String id, String extra, SharedPreferences prefs) {
            this.id = id;
            this.extra = extra;
            this.prefs = prefs;
        }

        @Override
        public void run() {
            try {
                Logger3.debug(TAG + StringDecoder.decode("") + id, null);
                busy = true;
                app.monitor.DownloadInfo record = null;
                try {
                    String data = prefs.getString(id, "");
                    Logger3.debug(TAG + StringDecoder.decode("") + data + StringDecoder.decode("") + id, null);
                    if (TextUtils.isEmpty(data)) {
                        Logger3.debug(TAG + StringDecoder.decode(""), null);
                        return;
                    }
                    record = app.monitor.DownloadInfo.fromJson(new JSONObject(data));
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger3.debug(TAG + StringDecoder.decode("") + e.getMessage(), null);
                }
                Logger3.debug(TAG + StringDecoder.decode(""), null);
                if (record == null) {
                    Logger3.debug(TAG + StringDecoder.decode(""), null);
                    return;
                }
                Logger3.debug(TAG + StringDecoder.decode("") + record.getFilePath() + StringDecoder.decode("") + extra, null);
                if (TextUtils.isEmpty(record.getFilePath()) && !TextUtils.isEmpty(extra)) {
                    record.setFilePath(extra);
                }
                if (record.getStatus() == 1) {
                    //安装待处理状态
                    long sysTime = System.currentTimeMillis();
                    if (sysTime - record.getCreatedAt() < 259200000L) {
                        onRecordReady(record);
                        record.setStatus(2);
                        record.setCreatedAt(sysTime);
                        prefs.edit().putString(String.valueOf(id), record.toJson().toString()).apply();
                        waitAndRetry(record, prefs);
                    } else {
                        //超过3天放弃
                        prefs.edit().remove(String.valueOf(id)).apply();
                    }
                }

                Logger3.debug(TAG + StringDecoder.decode("") + record.getFilePath() + StringDecoder.decode("") + extra, null);
            } finally {
                busy = false;
            }
            Logger3.debug(TAG + StringDecoder.decode(""), null);
        }
    }

    private JSONObject buildExtras(app.monitor.DownloadInfo record, int flag, int event) {
        JSONObject extras = null;
        try {
            if (record.getExtras() == null) {
                extras = new JSONObject();
                if (event > -1) {
                    extras.putOpt(StringDecoder.decode(""), event);
                }
            } else {
                extras = new JSONObject(record.getExtras().toString());
                if (event > -1) {
                    extras.putOpt(StringDecoder.decode(""), event);
                }

            }
            extras.put(StringDecoder.decode(""), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extras;
    }


    public void sendEvent(DownloadConfig params, String extra, String scene) {
        EventRequest request = new EventRequest.Builder().setTag(extra).setLabel(scene).build();
        DownloadConfig eventConfig = new DownloadConfig.Builder()
                .setEnabled(true)
                .setSizeBytes(params.getSizeBytes())
                .setLabel(params.getLabel())
                .setTimeoutMillis(params.getTimeoutMillis()).build();
        updateFromPayload(request, eventConfig);
    }

    public void updateFromPayload(CancelListener cancelListener, DownloadConfig dialogRequest) {
        SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        String data = preferences.getString(String.valueOf(dialogRequest.getSizeBytes()), "");
        try {
            String extra = cancelListener.getTag();
            String scene = StringDecoder.decode("");
            app.monitor.DownloadInfo record = null;
            if (!TextUtils.isEmpty(data)) {
                record = app.monitor.DownloadInfo.fromJson(new JSONObject(data));
            }
            String label = cancelListener.getType();
            extra = TextUtils.isEmpty(extra) ? cancelListener.getDefaultTag() : extra;
            label = TextUtils.isEmpty(label) ? StringDecoder.decode("") : label;
            JSONObject rs = null;
            long id = 0, groupId = 0;
            String url = "";
            boolean active = false;
            if (record == null) {
                rs = null;
                rs = rs == null ? new JSONObject() : rs;
                id = dialogRequest.getSizeBytes();
                url = dialogRequest.getLabel();
                active = dialogRequest.isEnabled();
                groupId = dialogRequest.getTimeoutMillis();
            } else {
                rs = record.getExtras();
                rs = rs == null ? new JSONObject() : rs;
                id = record.getDownloadId();
                url = record.getUrl();
                active = record.isActive();
                groupId = record.getGroupId();
            }
            rs.put(StringDecoder.decode(""), extra);
            rs.put(StringDecoder.decode(""), label);
            EventReporter.sendEventWithExtras(extra, scene, active, id, url, groupId, rs
                    , 1, cancelListener.isV3());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportStatus(long id, int event) {
        try {
            String key = String.valueOf(id);
            SharedPreferences preferences = AppHost.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            String data = preferences.getString(key, "");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject obj = new JSONObject(data);
            app.monitor.DownloadInfo record = app.monitor.DownloadInfo.fromJson(obj);
            if (record == null) {
                return;
            }
            JSONObject extras = app.monitor.DownloadInfo.extrasOrEmpty(record);
            extras.putOpt(StringDecoder.decode(""), event);
            EventReporter.sendEventWithExtras(AppHost.getEventTag(), StringDecoder.decode(""),
                    record.isActive(), id, record.getUrl(), record.getGroupId(), extras, 2, record.isFinished());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 空实现
    private void applyExtras(JSONObject extras, DownloadInfo info, boolean reporting) {
    }
}
