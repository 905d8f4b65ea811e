package com.bytedance.sdk.openadsdk.multipro.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

class SharedPrefsCache {
   // In-memory copy of values, keyed by preferences file name and then by key.
   private static SoftReference<Map<String, Map<String, Object>>> memoryCache;

   private static SharedPreferences getPreferences(Context context, String spName) {
      return context == null ? null : context.getSharedPreferences(getPrefsName(spName), 0);
   }

   private static String getPrefsName(String spName) {
      return TextUtils.isEmpty(spName) ? StringDecoder.decode("") : spName;
   }

   private static Object getFromMemory(String spName, String key) {
      SoftReference<Map<String, Map<String, Object>>> softReference = memoryCache;
      if (softReference != null) {
         Map<String, Map<String, Object>> mapSp = softReference.get();
         if (mapSp != null) {
            Map<String, Object> keyAndValue = mapSp.get(getPrefsName(spName));
            if (keyAndValue != null) {
               return keyAndValue.get(key);
            }
         }
      }

      return null;
   }

   private static void putToMemory(String spName, String key, Object value) {
      SoftReference<Map<String, Map<String, Object>>> softReference = memoryCache;
      if (softReference == null || softReference.get() == null) {
         Map<String, Map<String, Object>> mapSp = new HashMap<>();
         memoryCache = new SoftReference<>(mapSp);
      }

      String sp = getPrefsName(spName);
      Map<String, Map<String, Object>> mapSp = memoryCache.get();
      if (mapSp.get(sp) == null) {
         mapSp.put(sp, new HashMap<>());
      }

      mapSp.get(sp).put(key, value);
   }

   private static void clearMemory(String spName) {
      SoftReference<Map<String, Map<String, Object>>> softReference = memoryCache;
      if (softReference != null && softReference.get() != null) {
         Map<String, Object> keyAndValue = memoryCache.get().get(getPrefsName(spName));
         if (keyAndValue != null) {
            keyAndValue.clear();
         }
      }

   }

   static synchronized <T> void put2(Context context, String spName, String key, T value) {
      SharedPreferences sp = getPreferences(context, spName);
      if (sp == null) {
         return;
      }

      if (value.equals(getFromMemory(spName, key))) {
         return;
      }

      SharedPreferences.Editor editor = sp.edit();
      if (value instanceof Boolean) {
         editor.putBoolean(key, (Boolean) value);
      }

      if (value instanceof String) {
         editor.putString(key, (String) value);
      }

      if (value instanceof Integer) {
         editor.putInt(key, (Integer) value);
      }

      if (value instanceof Long) {
         editor.putLong(key, (Long) value);
      }

      if (value instanceof Float) {
         editor.putFloat(key, (Float) value);
      }

      editor.apply();
      putToMemory(spName, key, value);
   }

   static String getValue(Context context, String spName, String key, String type) {
      Object obj = getFromMemory(spName, key);
      if (obj != null) {
         return obj + "";
      }

      Object value = loadValue(context, spName, key, type);
      putToMemory(spName, key, value);
      return value + "";
   }

   private static Object loadValue(Context context, String spName, String key, String type) {
      Object obj = null;
      spName = getPrefsName(spName);
      if (!contains(context, spName, key)) {
         return obj;
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readString(context, spName, key, null);
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readBoolean(context, spName, key, false);
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readInt(context, spName, key, 0);
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readLong(context, spName, key, 0L);
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readFloat(context, spName, key, 0.0F);
      }

      if (type.equalsIgnoreCase(StringDecoder.decode(""))) {
         return readString(context, spName, key, null);
      }

      return obj;
   }

   private static String readString(Context context, String spName, String key, String defValue) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp == null ? defValue : sp.getString(key, defValue);
   }

   private static int readInt(Context context, String spName, String key, int defValue) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp == null ? defValue : sp.getInt(key, defValue);
   }

   private static float readFloat(Context context, String spName, String key, float defValue) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp == null ? defValue : sp.getFloat(key, defValue);
   }

   private static boolean readBoolean(Context context, String spName, String key, boolean defValue) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp == null ? defValue : sp.getBoolean(key, defValue);
   }

   private static long readLong(Context context, String spName, String key, long defValue) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp == null ? defValue : sp.getLong(key, defValue);
   }

   static boolean contains(Context context, String spName, String key) {
      SharedPreferences sp = getPreferences(context, spName);
      return sp != null && sp.contains(key);
   }

   static void remove(Context context, String spName, String key) {
      SharedPreferences settings = getPreferences(context, spName);
      if (settings == null) {
         return;
      }

      SharedPreferences.Editor editor = settings.edit();
      editor.remove(key);
      editor.apply();
   }

   static void clear(Context context, String spName) {
      SharedPreferences preferences = getPreferences(context, spName);
      SharedPreferences.Editor editor = preferences.edit();
      editor.clear();
      editor.apply();
      clearMemory(spName);
   }

   static Map<String, ?> getAll2(Context context, String spName) {
      SharedPreferences preferences = getPreferences(context, spName);
      return preferences.getAll();
   }
}
