package app.monitor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds with a date pattern.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(String pattern, Long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeMillis));
    }
}
