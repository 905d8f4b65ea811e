package app.monitor;

import android.app.ActivityManager;
import android.text.TextUtils;

/** The text of an ANR the system reports for a process: its short and long message and its stack. */
final class AnrInfoParser {

    private AnrInfoParser() {
    }

    static String parse(ActivityManager.ProcessErrorStateInfo info) {
        if (info == null || info.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{info.shortMsg, info.longMsg, info.stackTrace}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(part).append('\n');
            }
        }
        return text.toString();
    }
}
