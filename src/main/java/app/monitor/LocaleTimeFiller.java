package app.monitor;

import android.content.Context;
import android.content.res.Resources;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class LocaleTimeFiller extends HeaderFiller {

    private final Context context;

    LocaleTimeFiller(final Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    protected boolean fill(final JSONObject header) throws JSONException {
        final Resources resources = context.getResources();
        final Locale locale = resources.getConfiguration().locale;
        final String language = locale.getLanguage();
        AppConfig.putString(header, StringDecoder.decode(""), language);
        final TimeZone tz = TimeZone.getDefault();
        int timezone = tz.getRawOffset() / 3600000;
        if (timezone < -12) {
            timezone = -12;
        }
        if (timezone > 12) {
            timezone = 12;
        }
        header.put(StringDecoder.decode(""), timezone);
        final String region = Locale.getDefault().getCountry();
        AppConfig.putString(header, StringDecoder.decode(""), region);
        final Calendar calendar = Calendar.getInstance();
        final TimeZone timeZone = calendar.getTimeZone();
        final String tzName = timeZone.getID();
        AppConfig.putString(header, StringDecoder.decode(""), tzName);
        final int offset = timeZone.getOffset(System.currentTimeMillis() / 1000L);
        header.put(StringDecoder.decode(""), offset);
        return true;
    }

}
