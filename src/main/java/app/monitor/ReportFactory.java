package app.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ReportFactory {
   private static ConcurrentHashMap<String, Long> lastTimestamps = null;

   public static ExposureConfig createRecord(
           String api, int status, int type, String source, String target, int result) {
     ExposureConfig record = new ExposureConfig();
     record.uuid = generateUuid();
     record.name = api;
     record.type = status;
     record.source = type;
     record.key = source;
     record.timestamp = System.currentTimeMillis();
     record.lastTimestamp = swapLastTimestamp(source, record.timestamp);
     record.startTime = SystemClock.elapsedRealtime();
     record.extra = target;
     record.flags = result;
     return record;
   }

   public static void finishRecord(ExposureConfig record, Object target, int shown, String errMsg) {
     if (record != null) {
       record.duration = SystemClock.elapsedRealtime() - record.startTime + record.timestamp;
       record.count = countOf(target);
       record.hashList = buildHashList(target);
       record.status = shown;
       record.message = errMsg;
       submitRecord(record);
     }
   }

   public static String generateUuid() {
     return UUID.randomUUID().toString().replace(StringDecoder.decode(""), "").toUpperCase();
   }

   private static int countOf(Object target) {
     return target instanceof List
             ? (target != null ? ((List) target).size() : 0)
             : (target instanceof Integer
                     ? (Integer) target
                     : (target != null ? 1 : 0));
   }

   private static String buildHashList(Object target) {
     List<Integer> data = new ArrayList();
     if (target instanceof List) {
       List<Object> list = (List) target;
       if (list != null) {
         Iterator iterator = list.iterator();

         while (iterator.hasNext()) {
           Object item = iterator.next();
           data.add(item.hashCode());
         }
       }
     } else if (target != null) {
       data.add(target.hashCode());
     }

     return data.toString()
             .replace(StringDecoder.decode(""), "")
             .replace(StringDecoder.decode(""), "")
             .replace(" ", "");
   }

   // Returns the timestamp previously stored for the key and stores the new one
   private static long swapLastTimestamp(String key, long lastTimestamp) {
     long last = 0L;
     if (TextUtils.isEmpty(key)) {
       return 0L;
     } else {
       if (lastTimestamps == null) {
         lastTimestamps = new ConcurrentHashMap();
       }

       if (lastTimestamps.containsKey(key)) {
         last = lastTimestamps.get(key);
       }

       lastTimestamps.put(key, lastTimestamp);
       return last;
     }
   }

   private static void submitRecord(ExposureConfig record) {
     HashMap<String, Object> data = new HashMap();
     data.put(StringDecoder.decode(""), record.name);
     data.put(StringDecoder.decode(""),
             DeviceStateUtils.isKeyguardLocked(AnalyticsClient.context));
     data.put(StringDecoder.decode(""), record.uuid);
     data.put(StringDecoder.decode(""), record.hashList);
     data.put(StringDecoder.decode(""), record.type);
     data.put(StringDecoder.decode(""), record.extra);
     data.put(StringDecoder.decode(""), record.source);
     data.put(StringDecoder.decode(""), record.key);
     data.put(StringDecoder.decode(""), record.flags);
     data.put(StringDecoder.decode(""), record.timestamp);
     data.put(StringDecoder.decode(""), record.lastTimestamp);
     data.put(StringDecoder.decode(""), record.count);
     data.put(StringDecoder.decode(""), record.duration);
     data.put(StringDecoder.decode(""), record.status);
     data.put(StringDecoder.decode(""), record.message);
     AnalyticsClient.getInstance()
             .logEvent(StringDecoder.decode(""),
                     data);
   }
}
