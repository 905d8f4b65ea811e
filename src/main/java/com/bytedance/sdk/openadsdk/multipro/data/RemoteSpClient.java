package com.bytedance.sdk.openadsdk.multipro.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.util.HashSet;
import java.util.Set;

public class RemoteSpClient {
   private static Context appContext;

   public static boolean isAvailable() {
      if (appContext != null && SdkContext.getContext() != null) {
         return true;
      } else {
         Logger.log(StringDecoder.decode(""));
         return false;
      }
   }

   private static ContentResolver getResolver() {
      try {
         if (isAvailable()) {
            return getContext().getContentResolver();
         }
      } catch (Throwable ignored) {
         return null;
      }

      return null;
   }

   public static void setContext(Context context) {
      if (context == null) {
         appContext = SdkContext.getContext();
      } else {
         appContext = context.getApplicationContext();
      }
   }

   private static Context getContext() {
      return appContext == null ? SdkContext.getContext() : appContext;
   }

   private static String getBaseUri() {
      StringBuilder buders = new StringBuilder();
      buders.append(ProviderConfig.baseUri);
      buders.append(StringDecoder.decode(""));
      buders.append(StringDecoder.decode(""));
      buders.append(StringDecoder.decode(""));
      return buders.toString();
   }

   private static String buildKeySegment(String spName) {
      if (TextUtils.isEmpty(spName)) {
         return "";
      } else {
         StringBuilder buders = new StringBuilder();
         buders.append(StringDecoder.decode(""));
         buders.append(spName);
         return buders.toString();
      }
   }

   public static synchronized void putBoolean(String spName, String key, Boolean value) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builders = new StringBuilder();
               builders.append(getBaseUri());
               builders.append(StringDecoder.decode(""));
               builders.append(StringDecoder.decode(""));
               builders.append(key);
               builders.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builders.toString());
               ContentValues values = new ContentValues();
               values.put(StringDecoder.decode(""), value);
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static synchronized void putString(String spName, String key, String value) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builders = new StringBuilder();
               builders.append(getBaseUri());
               builders.append(StringDecoder.decode(""));
               builders.append(StringDecoder.decode(""));
               builders.append(key);
               builders.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builders.toString());
               ContentValues values = new ContentValues();
               values.put(StringDecoder.decode(""), value);
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static synchronized void putInteger(String spName, String key, Integer value) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               ContentValues values = new ContentValues();
               values.put(StringDecoder.decode(""), value);
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static synchronized void putLong(String spName, String key, Long value) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               ContentValues values = new ContentValues();
               values.put(StringDecoder.decode(""), value);
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static synchronized void putFloat(String spName, String key, Float value) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               ContentValues values = new ContentValues();
               values.put(StringDecoder.decode(""), value);
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static synchronized void putStringSet(String spName, String key, Set<String> valueSet) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               ContentValues values = new ContentValues();
               Set<String> stringSet = new HashSet<>();

               // Each entry is escaped before the whole set is sent as a single string.
               for(String str : valueSet) {
                  stringSet.add(str.replace(StringDecoder.decode(""), StringDecoder.decode("")));
               }

               values.put(StringDecoder.decode(""), stringSet.toString());
               resolver.update(uri, values, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static String getString(String spName, String key, String defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  return type;
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static int getInt(String spName, String key, int defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  return Integer.parseInt(type);
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static float getFloat(String spName, String key, float defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  return Float.parseFloat(type);
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static boolean getBoolean(String spName, String key, boolean defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  return Boolean.parseBoolean(type);
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static long getLong(String spName, String key, long defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  return Long.parseLong(type);
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static Set<String> getStringSet(String spName, String key, Set<String> defValue) {
      if (!isAvailable()) {
         return defValue;
      } else {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               String type = resolver.getType(Uri.parse(builder.toString()));
               if (type != null && !type.equals(StringDecoder.decode(""))) {
                  if (type.matches(StringDecoder.decode(""))) {
                     String[] arrays = type.substring(1, type.length() - 1).split(StringDecoder.decode(""));
                     Set<String> stringSet = new HashSet<>();

                     for(String s : arrays) {
                        stringSet.add(s.replace(StringDecoder.decode(""), StringDecoder.decode("")));
                     }

                     return stringSet;
                  }

                  return defValue;
               }
            }
         } catch (Throwable ignored) {
         }

         return defValue;
      }
   }

   public static void remove(String spName, String key) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(StringDecoder.decode(""));
               builder.append(key);
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               resolver.delete(uri, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }

   public static void clear(String spName) {
      if (isAvailable()) {
         try {
            ContentResolver resolver = getResolver();
            if (resolver != null) {
               StringBuilder builder = new StringBuilder();
               builder.append(getBaseUri());
               builder.append(StringDecoder.decode(""));
               builder.append(buildKeySegment(spName));
               Uri uri = Uri.parse(builder.toString());
               resolver.delete(uri, null, null);
            }
         } catch (Throwable ignored) {
         }
      }

   }
}
