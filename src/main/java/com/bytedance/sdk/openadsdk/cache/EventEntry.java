/*
 * Represents one queued event as a random UUID id plus a JSON payload, and converts it to and from
 * a stored JSON string holding those two values. The two factories build the payload differently.
 * createWithContext records the current time, tag, label, fixed fields, the value parsed as a long
 * and the context's network type. createWithValues records the time, label, value, tag, two
 * numeric ids and a fixed field. In both, extraJson entries are copied last, so an extra key equal
 * to one set earlier replaces that field.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;

import app.monitor.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public class EventEntry implements AdItem {
  public final JSONObject payload;
  public final String id;

  EventEntry(String id, JSONObject payload) {
    this.id = id;
    this.payload = payload;
  }

  /**
   * Each call draws a fresh random id, so two events with identical content are still kept as
   * separate entries.
   */
  static EventEntry createWithContext(Context context, String tag, String label, String value, JSONObject extraJson) {
    String id = UUID.randomUUID().toString();
    return new EventEntry(id,buildPayload(context, tag, label, value, extraJson));
  }

  static EventEntry createWithValues(String tag, String label, String value, long adId, long extraId, JSONObject extraJson) {
    String id = UUID.randomUUID().toString();
    return new EventEntry(id,buildPayloadWithTimes(tag, label, value, adId, extraId, extraJson));
  }

  private static JSONObject buildPayload(Context context, String tag, String label, String value, JSONObject extraJson){
    JSONObject json = new JSONObject();
    // Any exception while filling the object is swallowed, so the caller gets whatever fields were
    // added before the failure, never an error.
    try {
      long now = System.currentTimeMillis();
      json.put(StringDecoder.decode(""), now);
      json.putOpt(StringDecoder.decode(""), tag);
      json.putOpt(StringDecoder.decode(""), label);
      json.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));

      try {
        // A value that is not a decimal long is stored as 0 instead of aborting the payload; this
        // includes null, empty or "abc", while "123" is stored as 123.
        long adid = Long.parseLong(value);
        json.putOpt(StringDecoder.decode(""), adid);
      } catch (NumberFormatException e) {
        json.putOpt(StringDecoder.decode(""), 0L);
      }
      json.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
      json.putOpt(StringDecoder.decode(""), NetworkUtils2.getNetworkType(context));
      if (extraJson != null) {
        for (Iterator<String> it = extraJson.keys(); it.hasNext();) {
          String next = it.next();
          Object o = extraJson.opt(next);
          json.putOpt(next, o);
        }
      }
    } catch (Exception e) {
    }
    return json;
  }

  private static JSONObject buildPayloadWithTimes(String tag, String label, String value, long adId, long extraId, JSONObject extraJson){
    JSONObject json = new JSONObject();
    try {
      long now = System.currentTimeMillis();
      json.put(StringDecoder.decode(""), now);
      json.putOpt(StringDecoder.decode(""), label);
      json.putOpt(StringDecoder.decode(""), value);
      json.putOpt(StringDecoder.decode(""), tag);
      json.putOpt(StringDecoder.decode(""), adId);
      json.putOpt(StringDecoder.decode(""), StringDecoder.decode(""));
      json.putOpt(StringDecoder.decode(""), extraId);
      if (extraJson != null) {
        for (Iterator<String> it = extraJson.keys(); it.hasNext();) {
          String next = it.next();
          Object o = extraJson.opt(next);
          json.putOpt(next, o);
        }
      }
    } catch (Exception e) {
    }
    return json;
  }

  /**
   * Returns null for empty input, malformed JSON, or a record lacking a non-empty id or a payload
   * object. The null default on optString keeps a missing id null, so the emptiness check rejects
   * it.
   */
  public static EventEntry fromJson(String jsonStr) {
    if(TextUtils.isEmpty(jsonStr)) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(jsonStr);
      String id = json.optString(StringDecoder.decode(""), null);
      JSONObject payload = json.optJSONObject(StringDecoder.decode(""));
      if(!TextUtils.isEmpty(id) && payload != null) {
        return new EventEntry(id, payload);
      }
    } catch (Throwable t) {
    }
    return null;
  }

  public String toJson() {
    // Returns null for an entry that lacks an id or a payload, the same cases fromJson refuses to
    // build.
    if(TextUtils.isEmpty(id) || payload == null) {
      return null;
    }
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode(""), this.id);
      json.put(StringDecoder.decode(""),this.payload);
    } catch (Throwable t) {
    }
    return json.toString();
  }

  @Override
  public String getId() {
    return id;
  }
}
