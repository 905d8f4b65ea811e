/*
 * Persists EventEntry records through ProviderClient calls on a content provider and keeps the
 * enabled flag and batch size in PrefsManager. Each inserted row carries the id, the payload as a
 * JSON string, an insertion timestamp and a fourth column set to 0. delete and updateEntries send
 * raw SQL text, built from decoded fragments plus an IN clause over entry ids, to
 * ProviderClient.queryType. update runs updateEntries on the given entries and then removeExpired.
 * The data methods are synchronized on the store instance, so calls through one store run one at a
 * time.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;

import app.monitor.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventStore implements AdCacheStore<EventEntry> {

  private final PrefsManager prefs;
  private final Context context;

  public EventStore(Context context){
    this.context = context;
    this.prefs = PrefsManager.getInstance(getContext());
  }

  public Context getContext() {
    // Falls back to the SDK-wide context when none was given; the constructor already relies on
    // this to obtain PrefsManager.
    return context == null ? SdkContext.getContext() : context;
  }

  @Override
  public synchronized List<EventEntry> queryAll() {
    List<EventEntry> entryList = new LinkedList<>();
    Cursor c = null;
    try {
      // An empty projection is passed, and columns are then found by name on the returned cursor.
      String[] projection = new String[]{};
      c = ProviderClient.query(getContext(), StringDecoder.decode(""), projection, null, null, null, null, null);
      if (c != null) {
        while (c.moveToNext()) {
          String id = c.getString(c.getColumnIndex(StringDecoder.decode("")));
          String payload = c.getString(c.getColumnIndex(StringDecoder.decode("")));
          // A row whose payload is not valid JSON is skipped, so one bad row does not stop the
          // rest from loading.
          try {
            JSONObject payloadJson = new JSONObject(payload);
            EventEntry eventEntry = new EventEntry(id, payloadJson);
            entryList.add(eventEntry);
          } catch (JSONException e) {
          }
        }
      }
    } finally {
      // Closing in finally releases the cursor even when reading a row throws.
      if (c != null) {
        c.close();
      }
    }

    return entryList;
  }

  @Override
  public synchronized void insert(EventEntry entry) {
    ContentValues values = new ContentValues();
    values.put(StringDecoder.decode(""), entry.id);
    values.put(StringDecoder.decode(""), entry.payload.toString());
    values.put(StringDecoder.decode(""), System.currentTimeMillis());
    values.put(StringDecoder.decode(""), 0);
    ProviderClient.insert(getContext(),StringDecoder.decode(""),values);
  }

  @Override
  public synchronized void delete(List<EventEntry> items) {
    // An empty or absent list returns early, so no SQL is sent for it.
    if(CollectionUtils.isEmpty(items)){
      return;
    }
    List<String> idList = new LinkedList<>();
    for (EventEntry entry : items) {
      idList.add(entry.id);
    }
    String buffer = StringDecoder.decode("") + buildInClause(StringDecoder.decode(""), idList, 1000, true);
    ProviderClient.queryType(getContext(), buffer);
  }

  /**
   * Delegates to removeExpired, the same step update runs after rewriting entries.
   */
  @Override
  public synchronized void deleteExpired(int retryCount, long maxCacheTime) {
    removeExpired(retryCount, maxCacheTime);
  }

  private synchronized void removeExpired(int retryCount, long maxCacheTime) {
    long outTime = System.currentTimeMillis() - maxCacheTime;
    ProviderClient.delete(
        getContext(),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        new String[]{});
  }

  @Override
  public synchronized void update(List<EventEntry> adEventEntryList, int retryCount, long maxCacheTime) {
    if(CollectionUtils.isEmpty(adEventEntryList)){
      return;
    }
    // Exceptions from either step are swallowed, so the caller gets no signal that the update or
    // cleanup failed.
    try {
      updateEntries(adEventEntryList);
      removeExpired(retryCount, maxCacheTime);
    } catch (Exception e) {
    }
  }

  private synchronized void updateEntries(List<EventEntry> adEventEntryList) {
    List<String> removeIdList = new LinkedList<>();
    for (EventEntry entry: adEventEntryList) {
      removeIdList.add(entry.id);
    }
    String buffer = StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + buildInClause(StringDecoder.decode(""), removeIdList, 1000, true);
    ProviderClient.queryType(getContext(), buffer);
  }

  @Override
  public void setEnabled(boolean isEnable) {
    prefs.putBoolean(StringDecoder.decode(""), isEnable);
  }

  @Override
  public boolean isEnabled() {
    // Reads false when the flag has never been stored.
    return prefs.getBoolean(StringDecoder.decode(""), false);
  }

  @Override
  public int getBatchSize() {
    // Reads 0 when no batch size has been stored.
    return prefs.getInt(StringDecoder.decode(""), 0);
  }

  @Override
  public void setBatchSize(int batchSize) {
    prefs.putInt(StringDecoder.decode(""), batchSize);
  }

  public static String buildTableSql() {
    String sb = StringDecoder.decode("") + StringDecoder.decode("") +
        StringDecoder.decode("") + StringDecoder.decode("") +
        StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +
        StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") +
        StringDecoder.decode("") + StringDecoder.decode("");
    return sb;
  }

  /**
   * Splits values into chunks of at most maxSize, capped at 1000, and emits one group per chunk
   * made of the column name, quotation, an opening fragment, the joined values and a closing
   * fragment, with separator between groups. For example, 2500 ids with maxSize 1000 give three
   * groups covering indices [0,1000), [1000,2000) and [2000,2500).
   */
  private static String buildInClause(String columnName, List<?> values, int maxSize, boolean isQuotationMarks) {
    String quotation = StringDecoder.decode(isQuotationMarks ? "" : "");
    String separator = StringDecoder.decode(isQuotationMarks ? "" : "");
    maxSize = Math.min(maxSize, 1000);
    int valueSize = values.size();
    // Ceiling division: 1000 values give 1 chunk, 1001 give 2, and 0 give 0.
    int queryCount = valueSize % maxSize == 0 ? valueSize / maxSize : valueSize / maxSize + 1;
    StringBuilder queryBuffer = new StringBuilder();

    for(int i = 0; i < queryCount; ++i) {
      int fromIndex = i * maxSize;
      int toIndex = Math.min(fromIndex + maxSize, valueSize);
      String valueString = TextUtils.join(StringDecoder.decode(""), values.subList(fromIndex, toIndex));
      valueString = defaultIfEmpty(valueString, "");
      if(i != 0) {
        queryBuffer.append(separator);
      }
      queryBuffer.append(columnName);
      queryBuffer.append(quotation);
      queryBuffer.append(StringDecoder.decode(""));
      queryBuffer.append(valueString);
      queryBuffer.append(StringDecoder.decode(""));
    }
    // With no values the loop emits nothing, so this fallback built from the column name and
    // quotation is returned instead of an empty string.
    return defaultIfEmpty(queryBuffer.toString(), columnName + quotation + StringDecoder.decode(""));
  }

  private static String defaultIfEmpty(String str, String defaultStr) {
    return TextUtils.isEmpty(str) ? defaultStr : str;
  }
}
