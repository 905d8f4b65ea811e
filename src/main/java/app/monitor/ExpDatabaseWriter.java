package app.monitor;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltedex.ezalter.ChangedDefaultParam;
import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Writes experiment changes and default params to the local SQLite database.
 */
class ExpDatabaseWriter {
    private static final String tag = StringDecoder.decode("");
    private final Context context;
    private final ExpPrefs dbHelper;

    ExpDatabaseWriter(Context context, ExpPrefs dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
    }

    /**
     * Deletes the named experiment rows in a single transaction.
     */
    void deleteExps(ArrayList<String> deletedExps) {
        Logger2.debug(tag, StringDecoder.decode(""), deletedExps.toString());
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            for (String expName : deletedExps) {
                db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{ expName });
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            StatsReporter2.logStep(StringDecoder.decode(""), e.getMessage());
            Logger2.logException(e);
        }
        finally {
            SyncUtils.endTransactionQuietly(db);
            DbExporter.export(
                    context
                    , StringDecoder.decode("")
            );
        }
    }

    void updateExpMeta(HashMap<String, ChangedExpMeta> changedExpMeta) {
        transactExpMeta(changedExpMeta);
    }

    void applyExpAndParams(HashMap<String, ChangedExpMeta> changedExpMeta, HashMap<String, ChangedDefaultParam> changedParams) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            writeExpMeta(db, changedExpMeta);
            writeParams(db, changedParams);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            StatsReporter2.logStep(StringDecoder.decode(""), e.getMessage());
            Logger2.logException(e);
        }
        finally {
            SyncUtils.endTransactionQuietly(db);
            DbExporter.export(
                    context
                    , StringDecoder.decode("")
            );
        }
    }


    void applyChanges(ArrayList<String> deletedExps, HashMap<String, ChangedExpMeta> changedExpMeta) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            writeKeys(db, deletedExps);
            writeExpMeta(db, changedExpMeta);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            StatsReporter2.logStep(StringDecoder.decode(""), e.getMessage());
            Logger2.logException(e);
        } finally {
            SyncUtils.endTransactionQuietly(db);
            DbExporter.export(context, StringDecoder.decode(""));
        }
    }


    void replaceExpMeta(HashMap<String, ChangedExpMeta> changedExpMeta) {
        transactExpMeta(changedExpMeta);
    }

    private void transactExpMeta(HashMap<String, ChangedExpMeta> changedExpMeta) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            writeExpMeta(db, changedExpMeta);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            StatsReporter2.logStep(StringDecoder.decode(""), e.getMessage());
            Logger2.logException(e);
        }
        finally {
            SyncUtils.endTransactionQuietly(db);
            DbExporter.export(
                    context
                    , StringDecoder.decode("")
            );
        }
    }


    private void writeExpMeta(SQLiteDatabase db, HashMap<String, ChangedExpMeta> changedExpMeta) {
        // deletions first
        for (String expName : changedExpMeta.keySet()) {
            ChangedExpMeta expMeta = changedExpMeta.get(expName);
            if (expMeta.exp == null)
                continue;
            switch (expMeta.changeType) {
                case DELETE:
                    db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{ expName });
                    break;
            }
        }
        // add and modify
        for (String expName : changedExpMeta.keySet()) {
            ChangedExpMeta expMeta = changedExpMeta.get(expName);
            ExpInfo exp = expMeta.exp;
            if (exp == null)
                continue;
            Logger2.info(tag, StringDecoder.decode(""), expName, expMeta.changeType);
            long now = System.currentTimeMillis();
            switch (expMeta.changeType) {
                case NEW:
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), expName);
                    values.put(StringDecoder.decode(""), exp.attribute.ordinal());
                    values.put(StringDecoder.decode(""), exp.state.stateStr);
                    values.put(StringDecoder.decode(""), exp.source);
                    if (exp.state == ExpState.JOIN_NOT_SYNCED || exp.state == ExpState.JOIN_AND_SYNCED)
                        values.put(StringDecoder.decode(""), now);
                    db.insertWithOnConflict(StringDecoder.decode(""), null, values, SQLiteDatabase.CONFLICT_REPLACE) ;
                    HashMap<String, String> paramMap = exp.extras;
                    for (String paramName : paramMap.keySet()) {
                        values = new ContentValues();
                        values.put(StringDecoder.decode(""), expName);
                        values.put(StringDecoder.decode(""), paramName);
                        values.put(StringDecoder.decode(""), paramMap.get(paramName));
                        Logger2.debug(tag, StringDecoder.decode(""), expName, paramName);
                        db.insertOrThrow(StringDecoder.decode(""), null, values);
                    }
                    break;
                case STATE_CHANGE:
                    values = new ContentValues();
                    values.put(StringDecoder.decode(""), exp.state.stateStr);
                    if (exp.state == ExpState.JOIN_NOT_SYNCED)
                        values.put(StringDecoder.decode(""), now);
                    db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[] { exp.name });
                    break;
                case PARAM_CHANGE:
                    db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{ expName });
                    paramMap = exp.extras;
                    for (String paramName : paramMap.keySet()) {
                        values = new ContentValues();
                        values.put(StringDecoder.decode(""), expName);
                        values.put(StringDecoder.decode(""), paramName);
                        values.put(StringDecoder.decode(""), paramMap.get(paramName));
                        db.insertOrThrow(StringDecoder.decode(""), null, values);
                    }
                    break;
            }

        }
    }

    private void writeParams(SQLiteDatabase db, HashMap<String, ChangedDefaultParam> changedParams) {
        for (String paramName : changedParams.keySet()) {
            ChangedDefaultParam param = changedParams.get(paramName);
            Logger2.debug(tag, StringDecoder.decode(""), paramName, param.changeType);
            switch (param.changeType) {
                case ADD:
                case MODIFY:
                    ContentValues value = new ContentValues();
                    value.put(StringDecoder.decode(""), paramName);
                    value.put(StringDecoder.decode(""), param.value);
                    db.insertWithOnConflict(StringDecoder.decode(""), null, value, SQLiteDatabase.CONFLICT_REPLACE);
                    break;
                case DELETE:
                    db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] { paramName });
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }


    private void writeKeys(SQLiteDatabase db, ArrayList<String> keys) {
        for (String k : keys) {
            ContentValues value = new ContentValues();
            value.put(StringDecoder.decode(""), k);
            db.insertWithOnConflict(StringDecoder.decode(""), null, value, SQLiteDatabase.CONFLICT_REPLACE) ;
        }
    }

}
