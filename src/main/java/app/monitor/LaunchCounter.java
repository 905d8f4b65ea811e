package app.monitor;

import android.content.Context;

import java.util.Calendar;

/**
 * Count number of Launches per day
 */

public class LaunchCounter {

    private static MonitorListener listener;

    private static ConfigStore2 store;
    public static final String SESSION_KEY = StringDecoder.decode("");
    private static final String LAST_LAUNCH_KEY = StringDecoder.decode("");
    private static final String LAUNCH_COUNT_KEY = StringDecoder.decode("");

    public LaunchCounter(Context context, MonitorListener listener) {
        store = new ConfigStore2(context, StringDecoder.decode(""));
        LaunchCounter.listener = listener;

        long lastLaunch = store.getLong(LAST_LAUNCH_KEY, 0);
        int questionLaunchCount = store.getInt(LAUNCH_COUNT_KEY, 0);
        if (lastLaunch == 0) {
            store.putInt(LAUNCH_COUNT_KEY, 1);
            store.putLong(LAST_LAUNCH_KEY, System.currentTimeMillis());
        } else if (isSameDay(lastLaunch)) {
            store.putInt(LAUNCH_COUNT_KEY, questionLaunchCount + 1);
            store.putLong(LAST_LAUNCH_KEY, System.currentTimeMillis());
        } else {
            // last launch was on another day
            store.putInt(LAUNCH_COUNT_KEY, 1);
            store.putLong(LAST_LAUNCH_KEY, System.currentTimeMillis());
        }
    }

    public int getLaunchCount() {
        return store != null ? store.getInt(LAUNCH_COUNT_KEY, 0):1;
    }

    private static boolean isSameDay(final long time) {
        Calendar thisCal = Calendar.getInstance();
        thisCal.setTimeInMillis(time);
        final int thisYear = thisCal.get(Calendar.YEAR);
        final int thisMonth = thisCal.get(Calendar.MONTH);
        final int thisDay = thisCal.get(Calendar.DAY_OF_MONTH);
        final Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(System.currentTimeMillis());
        final int nowYear = nowCal.get(Calendar.YEAR);
        final int nowMonth = nowCal.get(Calendar.MONTH);
        final int nowDay = nowCal.get(Calendar.DAY_OF_MONTH);
        return thisYear == nowYear && thisMonth == nowMonth && thisDay == nowDay;
    }
}
