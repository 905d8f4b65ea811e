package com.taobao.accs.utl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time as its day, the key the traffic records of a day share. */
public class UtilityImpl {
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
