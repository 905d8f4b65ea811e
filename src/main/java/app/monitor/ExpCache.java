package app.monitor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;

import java.util.HashMap;
import java.util.HashSet;

class ExpCache {

    private static final String TAG = StringDecoder.decode("");

    private final Context context;
    private final ExpPrefs dbHelper;

    ExpCache(Context context, ExpPrefs dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
    }

    HashSet<String> loadKeys() {
        HashSet<String> expKeys = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(
                    StringDecoder.decode(""), new String[]{StringDecoder.decode("")},
                    null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    expKeys.add(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            SyncUtils.closeQuietly(cursor);
            DbExporter.export(context, StringDecoder.decode(""));
        }
        return expKeys;
    }

    HashMap<String, String> loadValues() {
        HashMap<String, String> values = new HashMap<>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getReadableDatabase().query(StringDecoder.decode(""),
                    new String[]{StringDecoder.decode(""), StringDecoder.decode("")}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(key)) {
                        values.put(key, value);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            SyncUtils.closeQuietly(cursor);
            DbExporter.export(context, StringDecoder.decode(""));
        }
        return values;
    }

    HashMap<String, ExpInfo> loadExperiments() {
        HashMap<String, ExpInfo> experiments = new HashMap<>();
        Cursor cursor = null;
        try {
            String rawTable = String.format(StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(rawTable);
            cursor = builder.query(dbHelper.getReadableDatabase(),
                    new String[]{formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode("")),
                            formatPair(StringDecoder.decode(""), StringDecoder.decode(""))},
                    null, null, null, null,
                    formatPair(StringDecoder.decode(""), StringDecoder.decode("")));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String expName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    int expAttr = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    String expState = ExpState.JOIN_AND_SYNCED.stateStr;
                    String expStateTmp = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(expStateTmp)) {
                        expState = expStateTmp;
                    }
                    long expTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    String configKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String configValue = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String device = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    ExpInfo expInfo = experiments.get(expName);
                    Logger2.debug(TAG, StringDecoder.decode(""),
                            expName, expState, configKey);
                    // Rows whose attribute index is outside ExpAttribute are skipped
                    if (expAttr < 0 || expAttr >= ExpAttribute.values().length) {
                        Logger2.warn(TAG, StringDecoder.decode(""), expAttr);
                        continue;
                    }
                    if (!experiments.containsKey(expName)) {
                        expInfo = new ExpInfo(expName, ExpState.findExpState(expState), ExpAttribute.values()[expAttr], device, expTime);
                        experiments.put(expName, expInfo);
                    }
                    if (!TextUtils.isEmpty(configKey)) {
                        expInfo.extras.put(configKey, configValue);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            SyncUtils.closeQuietly(cursor);
        }
        return experiments;
    }

    private static String formatPair(String table, String column) {
        return String.format(StringDecoder.decode(""), table, column);
    }
}
