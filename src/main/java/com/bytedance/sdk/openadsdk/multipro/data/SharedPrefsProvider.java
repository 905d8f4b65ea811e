package com.bytedance.sdk.openadsdk.multipro.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.ProviderHandler;

import app.monitor.StringDecoder;

import java.util.Map;
import java.util.Set;

public class SharedPrefsProvider implements ProviderHandler {
   private Context context;

   @Override
   public void setContext(Context context) {
      this.context = context;
   }

   @Override
   public String getAuthority() {
      return StringDecoder.decode("");
   }

   private Context getContext() {
      return this.context == null ? SdkContext.getContext() : this.context;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      if (uri.getPath().split(StringDecoder.decode(""))[2].equals(StringDecoder.decode(""))) {
         Map<String, ?> spMap = SharedPrefsCache.getAll2(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")));
         if (spMap != null) {
            MatrixCursor cursor = new MatrixCursor(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
            Set<String> keys = spMap.keySet();

            for(String key : keys) {
               Object[] itemData = new Object[3];
               itemData[0] = key;
               itemData[2] = spMap.get(key);
               if (itemData[2] instanceof Boolean) {
                  itemData[1] = StringDecoder.decode("");
               } else if (itemData[2] instanceof String) {
                  itemData[1] = StringDecoder.decode("");
               } else if (itemData[2] instanceof Integer) {
                  itemData[1] = StringDecoder.decode("");
               } else if (itemData[2] instanceof Long) {
                  itemData[1] = StringDecoder.decode("");
               } else if (itemData[2] instanceof Float) {
                  itemData[1] = StringDecoder.decode("");
               }

               cursor.addRow(itemData);
            }

            return cursor;
         }
      }

      return null;
   }

   @Override
   public String getType(Uri uri) {
      String[] paths = uri.getPath().split(StringDecoder.decode(""));
      String type = paths[2];
      String key = paths[3];
      if (type.equals(StringDecoder.decode(""))) {
         return "" + SharedPrefsCache.contains(SdkContext.getContext(), uri.getQueryParameter(StringDecoder.decode("")), key);
      } else {
         return "" + SharedPrefsCache.getValue(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")), key, type);
      }
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      if (values == null) {
         return null;
      } else {
         String[] paths = uri.getPath().split(StringDecoder.decode(""));
         String type = paths[2];
         String key = paths[3];
         Object value = values.get(StringDecoder.decode(""));
         if (value != null) {
            SharedPrefsCache.put2(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")), key, value);
         }

         return null;
      }
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      String[] paths = uri.getPath().split(StringDecoder.decode(""));
      if (paths[2].equals(StringDecoder.decode(""))) {
         SharedPrefsCache.clear(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")));
         return 0;
      } else {
         // The segment at index 2 is the value type; the key follows it.
         String key = paths.length > 3 ? paths[3] : "";
         if (SharedPrefsCache.contains(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")), key)) {
            SharedPrefsCache.remove(this.getContext(), uri.getQueryParameter(StringDecoder.decode("")), key);
         }

         return 0;
      }
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      if (values == null) {
         return 0;
      } else {
         this.insert(uri, values);
         return 0;
      }
   }

   @Override
   public void onCreate() {
   }
}
