package app.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daltedex.lamech.common.log.TLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateParser {
  static final String alarmAction = StringDecoder.decode("");
  private static final String datePattern = StringDecoder.decode("");
  private static final long repeatIntervalMillis = TimeUnit.HOURS.toMillis(1);
  private static boolean alarmScheduled;

  static Date parseDate(String s) {
    SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.US);
    dateFormat.setTimeZone(TimeZone.getDefault());
    Date date = null;
    try {
      date = dateFormat.parse(s);
    } catch (Exception ignored) {
    }
    return date != null ? date : new Date(0);
  }

  public static void scheduleRepeatingAlarm(Context context, String logTag) {
    TLog.d(logTag, StringDecoder.decode("") + alarmScheduled);
    if (!alarmScheduled) {
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
      if (alarmManager != null) {
        try {
          alarmManager.setRepeating(
              AlarmManager.RTC,
              System.currentTimeMillis() + 10000,
              repeatIntervalMillis,
              createAlarmIntent(context));
        } catch (Exception e) {
          return;
        }
      }
      alarmScheduled = true;
    }
  }

  private static PendingIntent createAlarmIntent(Context context) {
    Intent intent = new Intent(alarmAction);
    intent.setPackage(context.getPackageName());
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
