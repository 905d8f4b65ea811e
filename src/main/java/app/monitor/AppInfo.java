package app.monitor;

import android.content.pm.PackageManager;

import java.util.Locale;

import static app.monitor.ServiceLocator.getConfig;
import static app.monitor.ServiceLocator.getContext;
import static app.monitor.StringDecoder.decode;

public class AppInfo {
    public static int getVersionCode() {
        try {
            int version = PrefsStore.getInstance().getInt(decode("QVUTRVhdXzkHWlZS"), -1);
            if (version == -1) {
                version = getContext().getPackageManager().getPackageInfo(
                        getContext().getPackageName(), 0).versionCode;
                if (version >= 0) {
                    PrefsStore.getInstance().putInt(decode("QVUTRVhdXzkHWlZS"), version);
                }
            }
            return version;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static String getVersionName() {
        try {
            String version = PrefsStore.getInstance().getString(decode("QVUTRVhdXzkKVF9S"));
            if (version == null) {
                version = getContext().getPackageManager().getPackageInfo(
                        getContext().getPackageName(), 0).versionName;
                if (version != null) {
                    PrefsStore.getInstance().putString(decode("QVUTRVhdXzkKVF9S"), version);
                }
            }
            return version;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return decode("WUUNWg==");
        }
    }

    public static String getHost() {
        return getConfig().getRegion().getFullHost();
    }

    public static String getLocale() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + decode("Gg==") + locale.getCountry();
    }

}
