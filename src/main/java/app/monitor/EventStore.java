package app.monitor;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventStore {
    private final DatabaseHelper dbHelper;
    private final AppConfig headerProvider;
    private final ConfigStore netConfig;

    // cache and query sql
    private static String pendingQuerySql;
    private static String deleteSql;
    private static String countQuerySql;
    private static String countUpdateSql;
    private static int failedCount;

    static final HashMap<String, DataRecord> registry = new HashMap<>();

    static {
        registerTable(new BatchTable());
        registerTable(new DisplayTable());
        registerTable(new CrashEvent(null, false, null));
        registerTable(new EventRecord());
        registerTable(new EventRecord3());
        registerTable(new EventBatch());
        registerTable(new EventRecord2("", new JSONObject()));
        registerTable(new CountRecord());
    }

    // init sql
    static {
        pendingQuerySql = StringDecoder.decode("") + CountRecord.tableName + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
        deleteSql = StringDecoder.decode("") + CountRecord.tableName + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
        countQuerySql = StringDecoder.decode("") + CountRecord.tableName + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
        countUpdateSql = StringDecoder.decode("") + CountRecord.tableName + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    private String buildQuerySql(DataRecord record, String appId, int offset) {
        return StringDecoder.decode("") + record.getType() + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + appId + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + offset;
    }
    private String buildDeleteSql(DataRecord record, String appId, long value) {
        return StringDecoder.decode("") + record.getType() + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + appId + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + value;
    }

    private String buildSentUpdateSql(long value, int status) {
        return StringDecoder.decode("") + status + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + value;
    }

    public EventStore(Application context, AppConfig config, ConfigStore store) {
        dbHelper = new DatabaseHelper(context, StringDecoder.decode(""), null, 29);
        headerProvider = config;
        netConfig = store;
    }

    private static void registerTable(DataRecord record) {
        registry.put(record.getType(), record);
    }

    public boolean processEvents(JSONObject header, EventRecord record, boolean uploaded) {
        DisplayTable display = (DisplayTable) registry.get(StringDecoder.decode(""));
        CrashEvent crash = (CrashEvent) registry.get(StringDecoder.decode(""));
        EventRecord2 extra = (EventRecord2) registry.get(StringDecoder.decode(""));
        EventBatch batch = (EventBatch) registry.get(StringDecoder.decode(""));
        ContentValues values = new ContentValues();
        SQLiteDatabase db = null;

        try {
            db = dbHelper.getWritableDatabase(); // 开启数据库写入连接
            db.beginTransaction(); // 开启事务，准备写入记录
            boolean ready; // 报是否有有效数据
            DataRecord[] items = new DataRecord[]{display, crash, extra}; //数据是 DisplayTable、CrashEvent、EventRecord2 类型的数据。
            JSONArray[] arrays = new JSONArray[3]; // 三个Json数组对应items
            int idx = fillBatches(items, 0, db, record.sessionId, arrays); // 查询items表可用的Json数据
            ready = arrays[0] != null && arrays[0].length() > 0 || arrays[1] != null && arrays[1].length() > 0 || arrays[2] != null && arrays[2].length() > 0;
            if (ready || needsUpload(record, uploaded)) {  // 是否有新数据或者需要上传数据
                long timestamp = System.currentTimeMillis(); // 时间戳埋点时间
                EventRecord uploadRecord = needsUpload(record, uploaded) ? record : null; // 如果有数据上传，记录到uploadRecord
                batch.populate(timestamp, header, uploadRecord, null, null, arrays[0], arrays[1], arrays[2]); // 填充批量数据
                values = batch.fillValues(values);
                db.insert(StringDecoder.decode(""), null, values);
                if (Logger3.verboseEnabled && needsUpload(record, uploaded)) {
                    Logger3.debug(StringDecoder.decode("") + record.sessionId + StringDecoder.decode("") + uploaded, null);
                }
                record.uploaded = true; // 标识是否上传
            }

            while (idx < items.length) {
                idx = fillBatches(items, idx, db, record.sessionId, arrays);
                if ((arrays[0] != null && arrays[0].length() > 0) || (arrays[1] != null && arrays[1].length() > 0)) {
                    batch.populate(System.currentTimeMillis(), header, null, null, null, arrays[0], arrays[1], arrays[2]);
                    values = batch.fillValues(values);
                    db.insert(StringDecoder.decode(""), null, values);
                }
            }
            // 提交事务
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger3.logThrowable(e);
            return false;
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception ignored) {
                    Logger3.logThrowable(ignored);
                }
            }
        }
        return true;
    }

    private boolean needsUpload(EventRecord record, boolean uploaded) {
        return !record.uploaded && uploaded;
    }

    public boolean processEvents(JSONObject header) {
        EventRecord recordTable = (EventRecord) registry.get(StringDecoder.decode(""));
        EventRecord3 headerTable = (EventRecord3) registry.get(StringDecoder.decode(""));
        BatchTable batchTable = (BatchTable) registry.get(StringDecoder.decode(""));
        CrashEvent crashTable = (CrashEvent) registry.get(StringDecoder.decode(""));
        DisplayTable displayTable = (DisplayTable) registry.get(StringDecoder.decode(""));
        EventRecord2 extraTable = (EventRecord2) registry.get(StringDecoder.decode(""));
        EventBatch eventBatchTable = (EventBatch) registry.get(StringDecoder.decode(""));

        ContentValues values = new ContentValues();
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            cursor = db.rawQuery(StringDecoder.decode(""), null);
            long maxTimestamp = Long.MIN_VALUE;
            long minTimestamp = Long.MAX_VALUE;

            while (cursor.moveToNext()) {
                recordTable.fromCursor(cursor);
                // 跳过 appId 与 AppContext2.getAppId() 相同的记录
                if (!TextUtils.equals(recordTable.sessionId, AppContext2.getAppId())) {
                    boolean isSameUser = TextUtils.equals(recordTable.deviceId, headerProvider.getDeviceId());
                    // 设备或版本不一致时使用新的 header
                    if ((!isSameUser || (recordTable.version != headerProvider.getVersionCode()))) {
                        JSONObject tempHeader = new JSONObject();
                        CommonUtils.mergeJson(tempHeader, header);
                        tempHeader.put(StringDecoder.decode(""), recordTable.deviceId);
                        tempHeader.put(StringDecoder.decode(""), recordTable.version);
                        header = tempHeader;
                    }

                    // 记录最小和最大时间戳
                    if (recordTable.timestamp < minTimestamp) {
                        minTimestamp = recordTable.timestamp;
                    }
                    if (recordTable.timestamp > maxTimestamp) {
                        maxTimestamp = recordTable.timestamp;
                    }

                    JSONArray packageData = queryHeaderRecords(recordTable, headerTable, batchTable, db);

                    DataRecord[] records = new DataRecord[]{displayTable, crashTable, extraTable};
                    JSONArray[] arrays =  new JSONArray[3];
                    // 组包数据数组，将记录填充到Json数组arrays
                    int idx = fillBatches(records, 0, db, recordTable.sessionId, arrays);

                    if (packageData.length() > 0) {
                        eventBatchTable.populate(recordTable.timestamp, header, null, headerTable, packageData, arrays[0], arrays[1], arrays[2]);
                    } else {
                        recordTable.flagged = true;
                        eventBatchTable.populate(recordTable.timestamp, header, recordTable, null, null, arrays[0], arrays[1], arrays[2]);
                    }

                    if (Logger3.verboseEnabled) {
                        Logger3.debug(StringDecoder.decode("") + (packageData.length() <= 0) + StringDecoder.decode("") + recordTable.sessionId, null);
                    }
                    values = eventBatchTable.fillValues(values);
                    db.insert(StringDecoder.decode(""), null, values);

                    while (idx < records.length) {
                        idx = fillBatches(records, idx, db, recordTable.sessionId, arrays);
                        if ((arrays[0] != null) || arrays[1] != null || (arrays[2] != null)) {
                            eventBatchTable.populate(recordTable.timestamp, header, null, null, null, arrays[0], arrays[1], arrays[2]);
                            values = eventBatchTable.fillValues(values);
                            db.insert(StringDecoder.decode(""), null, values);
                        }
                    }
                }
            }

            // 删除数据
            if (minTimestamp != Long.MAX_VALUE && maxTimestamp != Long.MIN_VALUE) {
                db.execSQL(StringDecoder.decode(""),
                        new String[]{String.valueOf(minTimestamp), String.valueOf(maxTimestamp)});
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger3.logThrowable(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception ignored) {
                    Logger3.logThrowable(ignored);
                }
            }
        }
        return true;

    }

    public void handleEvent(Context context, JSONObject headers) {
        if (UsageTracker.shouldPrompt()) {
            EventBatch batch = (EventBatch) registry.get(StringDecoder.decode(""));
            long state = flushEvents(headers, batch);
            if (state > 0) {
                boolean success = postEvents(context, batch);
                if (success) {
                    deleteEvents(state);
                } else {
                    if (Logger3.verboseEnabled) {
                       Logger3.debug(StringDecoder.decode(""), null);
                    }
                    UsageTracker.incrementCount();
                }
            } else {
                UsageTracker.recordToday();
            }
        }
    }

    public void reportSession(Context context) {
        if (failedCount > 0) {
            EventBatch eventBatch = new EventBatch();
            int selfLatest = failedCount;
            CountRecord countRecord = new CountRecord(StringDecoder.decode(""), StringDecoder.decode(""), selfLatest);
            CrashEvent crashEvent = new CrashEvent(StringDecoder.decode(""), true, countRecord.buildJson().toString());
            if (AppContext2.getCrashListener() != null) {
                AppContext2.getCrashListener().onEvent(crashEvent);
            }
            JSONArray dataArray = new JSONArray();
            dataArray.put(crashEvent.buildJson());
            eventBatch.populate(System.currentTimeMillis(), headerProvider.getHeader(), null, null, null, null, dataArray, null);
            boolean postSuccess = postEvents(context, eventBatch);
            if (postSuccess) {
                failedCount -= selfLatest;
            }
        }
    }

    private void deleteEvents(long maxTimestamp) {
        if (maxTimestamp > 0) {
            Logger3.debug(StringDecoder.decode("") + maxTimestamp, null);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.execSQL(deleteSql, new String[]{String.valueOf(maxTimestamp)});
        }
    }

    private boolean postEvents(Context context, EventBatch batch) {
        String url = UrlBuilder.buildUrl(context, headerProvider.getHeader());
        byte[] data = AppLog.toEncryptByte(batch.buildJson().toString());
        int statusCode = HttpSender.sendToHosts(new String[]{url}, data, netConfig);
        return statusCode == 200;
    }

    private long flushEvents(JSONObject headers, EventBatch batch) {
        CountRecord countRecord = (CountRecord) registry.get(CountRecord.tableName);
        JSONArray dataArray = new JSONArray();
        long maxTimestamp = 0;
        SQLiteDatabase db = null;
        CrashEvent crashEvent = new CrashEvent(StringDecoder.decode(""), true, null);
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(StringDecoder.decode(""));

        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            long today = UsageTracker.today();
            Cursor cursor = db.rawQuery(pendingQuerySql, new String[]{
                    String.valueOf(today),
                    String.valueOf(200)
            });

            while (cursor.moveToNext()) {
                countRecord.fromCursor(cursor);
                JSONObject json = countRecord.buildJson();
                crashEvent.content = json.toString();
                if (AppContext2.getCrashListener() != null) {
                    AppContext2.getCrashListener().onEvent(crashEvent);
                }
                if (countRecord.timestamp > maxTimestamp) {
                    maxTimestamp = countRecord.timestamp;
                }
                logBuilder.append(json.toString()).append(StringDecoder.decode(""));
                dataArray.put(crashEvent.buildJson());
            }

            logBuilder.append(StringDecoder.decode(""));
            cursor.close();
            if (Logger3.verboseEnabled) {
                Logger3.debug(StringDecoder.decode("") + logBuilder.toString(), null);
            }
            batch.populate(System.currentTimeMillis(), headers, null, null, null, null, dataArray, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger3.logThrowable(e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception ignored) {
                    Logger3.logThrowable(ignored);
                }
            }
        }
        return maxTimestamp;
    }

    /*
    *  当前索引（传入的index变量）小于数据记录容器（records）的长度：
        表示还有数据记录待组包。
    组包操作：
        遍历数据记录容器，按剩余的总条数上限（200）依次查询每个记录类型的数据。
        将已组包的数据存储在 arrays 中。
        如果上限还有剩余，更新当前索引，继续组包下一个数据记录。
    如果当前索引大于等于数据记录容器的长度或上限已用完，则不再进行组包操作。返回当前索引
    */
    // 对数据库记录进行分批处理
    // startIndex: 填充的起始索引
    // db: 数据库对象
    // appId: 应用程序标识
    // 返回处理引索
    private int fillBatches(DataRecord[] records, int startIndex, SQLiteDatabase db, String appId, JSONArray[] arrays) {
        // 初始化起始索引之前的 JSONArray 数组元素为 null
        for (int i = 0; i < startIndex; i++) {
            arrays[i] = null;
        }

        // 设置批量大小
        int batchSize = 200;
        int i = startIndex;

        // 循环处理数据记录
        while (batchSize > 0 && i < records.length) {
            // 查询数据记录，并将结果存储在 arrays 数组中
            arrays[i] = queryRecords(db, records[i], appId, batchSize);
            // 减去已处理的数据记录数量
            batchSize -= arrays[i].length();

            if (batchSize > 0) {
                i++;
            }
        }

        // 返回最后一个处理的索引值
        return i;
    }

    private JSONArray queryRecords(SQLiteDatabase db, DataRecord record, String appId, int batchSize) {
        Cursor cursor = null;
        JSONArray records = new JSONArray();
        long deleteTime = 0L;

        try {
            cursor = db.rawQuery(buildQuerySql(record, appId, batchSize), null);

            while (cursor.moveToNext()) {
                record.fromCursor(cursor);
                if (Logger3.verboseEnabled) {
                    Logger3.debug(StringDecoder.decode("") + appId + StringDecoder.decode("") + record, null);
                }

                records.put(record.buildJson());

                if (record.timestamp > deleteTime) {
                    deleteTime = record.timestamp;
                }
            }

            if (deleteTime > 0) {
                db.execSQL(buildDeleteSql(record, appId, deleteTime));
            }
        } catch (Throwable e) {
            Logger3.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Logger3.debug(StringDecoder.decode("") + record + StringDecoder.decode("") + records.length() + StringDecoder.decode("") + deleteTime, null);

        return records;
    }

    private JSONArray queryHeaderRecords(EventRecord recordTable, EventRecord3 headerTable, BatchTable batchTable, SQLiteDatabase db) {
        String[] selectionArgs = new String[]{recordTable.sessionId};
        Cursor cursor = null;
        JSONArray records = new JSONArray();
        long duration = 0L;
        boolean hasResults = false;

        try {
            cursor = db.rawQuery(StringDecoder.decode(""), selectionArgs);

            while (cursor.moveToNext()) {
                batchTable.fromCursor(cursor);
                if (Logger3.verboseEnabled) {
                    Logger3.debug(StringDecoder.decode("") + selectionArgs + StringDecoder.decode("") + batchTable, null);
                }

                if (batchTable.isSent()) {
                    records.put(batchTable.buildJson());
                } else {
                    duration += batchTable.elapsed;
                }

                hasResults = true;
            }

            if (hasResults) {
                db.execSQL(StringDecoder.decode(""), selectionArgs);
            }
        } catch (Throwable e) {
            Logger3.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        if (records.length() > 0) {
            if (duration <= 1000L) {  // Minimum 1 second
                duration = 1000L;
            }
            headerTable.elapsed2 = duration;
            headerTable.sessionId = recordTable.sessionId;
            headerTable.timestamp = recordTable.timestamp;
            headerTable.endTime = (recordTable.timestamp + duration) / 1000L;
            headerTable.running = SessionTracker.nextSequence(netConfig);
            headerTable.abConfigVersion = recordTable.abConfigVersion;
            headerTable.abSdkVersion = recordTable.abSdkVersion;
        }

        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + headerTable + StringDecoder.decode("") + records.length(), null);
        }

        return records;
    }


    public ArrayList<EventBatch> loadEvents() {
        ArrayList<EventBatch> batchList = new ArrayList<>();
        Cursor cursor = null;
        EventBatch currentBatch = (EventBatch) registry.get(StringDecoder.decode(""));

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.rawQuery(StringDecoder.decode(""), null);

            while (cursor.moveToNext()) {
                currentBatch = (EventBatch) currentBatch.copy();
                currentBatch.fromCursor(cursor);
                batchList.add(currentBatch);
            }
        } catch (Throwable e) {
            Logger3.logThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        Logger3.debug(StringDecoder.decode("") + batchList.size() + StringDecoder.decode("") + batchList, null);

        return batchList;
    }


    public void mergeEvents(ArrayList<EventBatch> successList, ArrayList<EventBatch> failureList) {
        Logger3.debug(StringDecoder.decode("") + successList + StringDecoder.decode("") + failureList, null);

        SQLiteDatabase db = null;
        HashMap<String, Integer> failCountMap = new HashMap<>();
        HashMap<Integer, HashMap<String, Integer>> statusCountMap = new HashMap<>();
        HashMap<String, Integer> overLimitCountMap = new HashMap<>();
        HashMap<String, Integer> successCountMap = new HashMap<>();
        HashMap<String, Integer> continueCountMap = new HashMap<>();

        if (successList != null && successList.size() > 0) {
            for (int i = 0; i < successList.size(); i++) {
                if (successList.get(i).flags == 0) {
                    countEventFields(successList.get(i), successCountMap, true);
                } else {
                    countEventFields(successList.get(i), failCountMap, false);
                }
            }
        }

        Iterator<EventBatch> iterator = failureList.iterator();
        while (iterator.hasNext()) {
            EventBatch batch = iterator.next();
            if (batch.flags == 0) {
                HashMap<String, Integer> statusCounterMap = statusCountMap.get(batch.status);
                if (statusCounterMap == null) {
                    statusCounterMap = new HashMap<>();
                    statusCountMap.put(batch.status, statusCounterMap);
                }
                countEventFields(batch, statusCounterMap, false);
            } else {
                if (batch.flags + 1 > 5) {
                    countEventFields(batch, overLimitCountMap, false);
                    successList.add(batch);
                    iterator.remove();
                } else {
                    countEventFields(batch, continueCountMap, false);
                }
            }
        }

        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            for (EventBatch success : successList) {
                db.execSQL(StringDecoder.decode(""), new String[]{String.valueOf(success.timestamp)});
            }

            for (EventBatch failed : failureList) {
                db.execSQL(buildSentUpdateSql(failed.timestamp, ++failed.flags));
            }

            for (Integer status : statusCountMap.keySet()) {
                saveCounts(statusCountMap.get(status), db, String.valueOf(status));
            }

            saveCounts(successCountMap, db, StringDecoder.decode(""));
            saveCounts(failCountMap, db, StringDecoder.decode(""));
            saveCounts(overLimitCountMap, db, StringDecoder.decode(""));
            saveCounts(continueCountMap, db, StringDecoder.decode(""));

            db.setTransactionSuccessful();
        } catch (Throwable e) {
            Logger3.logThrowable(e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception ignored) {
                    Logger3.logThrowable(ignored);
                }
            }
        }
    }

    private void countEventFields(EventBatch batch, HashMap<String, Integer> countTable, boolean isSequential) {
        String payload = batch.decompressBlob();

        try {
            JSONObject content = new JSONObject(payload);
            JSONArray eventLogArray = content.optJSONArray(StringDecoder.decode(""));
            JSONArray eventV3Array = content.optJSONArray(StringDecoder.decode(""));

            if (eventLogArray == null && eventV3Array == null && isSequential) {
                int randomPercentage = (int) (Math.random() * 100.0) + 1;
                if (randomPercentage > AppLog.getSuccRate()) {
                    if (Logger3.verboseEnabled) {
                        Logger3.debug(StringDecoder.decode("") + AppLog.getSuccRate() + StringDecoder.decode("") + randomPercentage, null);
                    }
                    return;
                }
            }

            if (eventLogArray != null && eventLogArray.length() > 0) {
                countTable.put(StringDecoder.decode(""), eventLogArray.length());
            }

            if (eventV3Array != null && eventV3Array.length() > 0) {
                countTable.put(StringDecoder.decode(""), eventV3Array.length());
            }

            JSONArray launchArray = content.optJSONArray(StringDecoder.decode(""));
            if (launchArray != null && launchArray.length() > 0) {
                countTable.put(StringDecoder.decode(""), launchArray.length());
            }

            JSONArray displayArray = content.optJSONArray(StringDecoder.decode(""));
            if (displayArray != null && displayArray.length() > 0) {
                for (int i = 0; i < displayArray.length(); i++) {
                    JSONObject displayTemplate = displayArray.getJSONObject(i);
                    String displayEvent = displayTemplate.optString(StringDecoder.decode("")) + displayTemplate.optString(StringDecoder.decode(""));
                    Integer existingCount = countTable.get(displayEvent);
                    countTable.put(displayEvent, (existingCount == null) ? 1 : (existingCount + 1));
                }
            }

            JSONArray crashArray = content.optJSONArray(StringDecoder.decode(""));
            if (crashArray != null && crashArray.length() > 0) {
                for (int i = 0; i < crashArray.length(); i++) {
                    JSONObject crashTemplate = crashArray.getJSONObject(i);
                    String crashEvent = crashTemplate.optString(StringDecoder.decode(""));
                    Integer existingCount = countTable.get(crashEvent);
                    countTable.put(crashEvent, (existingCount == null) ? 1 : (existingCount + 1));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveCounts(HashMap<String, Integer> countTable, SQLiteDatabase db, String rangeSql) {
        if (countTable != null && countTable.size() != 0 && UsageTracker.isActive()) {
            Cursor cursor = null;
            ContentValues values = null;

            for (String name : countTable.keySet()) {
                cursor = db.rawQuery(countQuerySql, new String[]{name, rangeSql});
                Integer count = countTable.get(name);

                if (Logger3.verboseEnabled) {
                    Logger3.debug(StringDecoder.decode("") + name + StringDecoder.decode("") + rangeSql + StringDecoder.decode("") + count + StringDecoder.decode("") + UsageTracker.today(), null);
                }

                if (cursor.moveToNext()) {
                    int initialCount = cursor.getInt(8);
                    db.execSQL(countUpdateSql, new String[]{String.valueOf(initialCount + count), name, rangeSql});
                } else {
                    CountRecord countRecord = new CountRecord(name, rangeSql, count);
                    String action = countRecord.getType();
                    values = countRecord.fillValues(values);
                    db.insert(action, null, values);
                }

                cursor.close();
            }
        }
    }



    public void insertRecords(ArrayList<DataRecord> records) {
        Logger3.debug(StringDecoder.decode("") + records.toString(), null);

        SQLiteDatabase db = null;
        ContentValues contentValues = null;

        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();

            for (DataRecord record : records) {
                String tableName = record.getType();
                contentValues = record.fillValues(contentValues);
                db.insert(tableName, null, contentValues);
            }

            db.setTransactionSuccessful();
        } catch (Throwable e) {
            failedCount += records.size();
            Logger3.logThrowable(e);
        } finally {
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Throwable e) {
                    Logger3.logThrowable(e);
                }
            }
        }
    }


    static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.beginTransaction();

                for (DataRecord record : registry.values()) {
                    String tableSql = record.buildTableSql();
                    if (tableSql != null) {
                        db.execSQL(tableSql);
                    }
                }

                db.setTransactionSuccessful();
            } catch (Throwable throwable) {
                Logger3.logThrowable(throwable);
            } finally {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    Logger3.logThrowable(e);
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Logger3.info(StringDecoder.decode("") + oldVersion + StringDecoder.decode("") + newVersion, null);

            try {
                db.beginTransaction();

                for (DataRecord record : registry.values()) {
                    String dropTableSql = StringDecoder.decode("") + record.getType();
                    db.execSQL(dropTableSql);
                }

                db.setTransactionSuccessful();
            } catch (Throwable e) {
                Logger3.error("", e);
            } finally {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    Logger3.logThrowable(e);
                }
            }
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }
    }
}
