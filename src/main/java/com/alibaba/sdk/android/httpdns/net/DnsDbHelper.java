package com.alibaba.sdk.android.httpdns.net;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.List;

class DnsDbHelper extends SQLiteOpenHelper {

    private static final Object lock = new Object();

    DnsDbHelper(Context context) {
        super(context, StringDecoder.decode(""), null, 1);
    }

    private long insertHostRecord(SQLiteDatabase db, HostRecord hostRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), hostRecord.ttl);
        contentValues.put(StringDecoder.decode(""), hostRecord.ip);
        contentValues.put(StringDecoder.decode(""), hostRecord.hostname);
        long nId = 0;
        try {
            nId = db.insert(StringDecoder.decode(""), null, contentValues);
        } catch(Exception e) {}
        return nId;
    }

    private List<HostRecord> queryHostRecords(long domainId) {
        List<HostRecord> days =new ArrayList<>();

        StringBuilder sql = new StringBuilder();
        sql.append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""));
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(domainId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    HostRecord day = new HostRecord();
                    day.id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    day.ttl = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    day.ip = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    day.hostname = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    days.add(day);

                } while (cursor.moveToNext());
            }

        } catch(Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                db.close();
            }
        }
        return days;
    }

    private List<HostRecord> queryHostRecords(DomainRecord domain) {
        return queryHostRecords(domain.id);
    }

    private void deleteDomainById(long domainId) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(domainId)});
        } catch(Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private void deleteHostRecord(HostRecord hostRecord) {
        deleteHostRecordById(hostRecord.id);
    }

    private void deleteHostRecordById(long id) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[]{String.valueOf(id)});
        } catch(Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private void deleteDomain(DomainRecord domain) {
        deleteDomainById(domain.id);
    }

    long insertDomain(DomainRecord domain) {
        long nResult = 0;

        synchronized(lock) {
            deleteDomain(domain.netType, domain.hostKey);

            ContentValues contentValues = new ContentValues();
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                db.beginTransaction();

                contentValues.put(StringDecoder.decode(""), domain.hostKey);
                contentValues.put(StringDecoder.decode(""), domain.netType);
                contentValues.put(StringDecoder.decode(""), ProxyListener.formatTimestamp(domain.updatedAt));

                long id = db.insert(StringDecoder.decode(""), null, contentValues);
                domain.id = id;
                if (domain.hostRecords != null) {
                    for (HostRecord hostRecord : domain.hostRecords) {
                        hostRecord.ttl = id;
                        hostRecord.id = insertHostRecord(db, hostRecord);
                    }
                }

                db.setTransactionSuccessful();
                nResult = id;
            } catch(Exception e) {

            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
        return nResult;
    }

    DomainRecord findDomain(String netType, String hostKey) {
        DomainRecord domain = null;
        synchronized(lock) {
            StringBuilder sql = new StringBuilder();
            sql.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                    .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""));

            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                cursor = db.rawQuery(sql.toString(), new String[]{netType, hostKey});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    domain = new DomainRecord();

                    domain.id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    domain.hostKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    domain.netType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    domain.updatedAt = ProxyListener.parseTimestamp(cursor.getString(cursor.getColumnIndex(StringDecoder.decode(""))));
                    domain.hostRecords = (ArrayList<HostRecord>) queryHostRecords(domain);

                }
            } catch(Exception e) {

            } finally {

                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
        }

        return domain;
    }

    List<DomainRecord> listDomains() {
        synchronized(lock) {
            ArrayList<DomainRecord> domains = new ArrayList<>();
            StringBuilder sql = new StringBuilder();
            sql.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""));
            SQLiteDatabase db = null;
            Cursor cursor = null;

            try {
                db = getReadableDatabase();
                cursor = db.rawQuery(sql.toString(), null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        DomainRecord domain = new DomainRecord();
                        domain.id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                        domain.hostKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        domain.netType = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        domain.updatedAt = ProxyListener.parseTimestamp(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("") )));
                        domain.hostRecords = (ArrayList<HostRecord>)queryHostRecords(domain);
                        domains.add(domain);

                    } while (cursor.moveToNext());
                }
            } catch(Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }

                if (db != null) {
                    db.close();
                }
            }
            return domains;
        }
    }

    void deleteDomain(String netType, String hostKey) {
        synchronized(lock) {
            DomainRecord domain = findDomain(netType, hostKey);
            if (domain != null) {
                deleteDomain(domain);

                if (domain.hostRecords != null) {
                    for (HostRecord record : domain.hostRecords) {
                        deleteHostRecord(record);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(StringDecoder.decode(""));
            db.execSQL(StringDecoder.decode(""));
        } catch(Exception e) {}
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        if (i != i1) {
            try {
                db.beginTransaction();
                db.execSQL(StringDecoder.decode(""));
                db.execSQL(StringDecoder.decode(""));
                db.setTransactionSuccessful();
                db.endTransaction();

                onCreate(db);
            } catch(Exception e) {}
        }
    }
}
