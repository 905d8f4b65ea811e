package app.monitor;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.daltedex.business.bbase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
                    PrefsStore.getInstance().putString3(decode("QVUTRVhdXzkKVF9S"), version);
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

    /** The app's distribution channel, as bbase has it. */
    public static String getAppChannel(Context context) {
        return bbase.getChannel();
    }

    /** The device's serial number, or null where the app may not read it. */
    public static String getSerialNumber(Context context) {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The device's IMEI, or null where the app may not read it or the device has none. */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getImei();
        } catch (SecurityException | UnsupportedOperationException e) {
            return null;
        }
    }

    /** The device's Android id from the secure settings. */
    public static String getSecureSetting(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The identifier of this device for the app: its Android id. */
    public static String getIdentifier(Application application) {
        return getSecureSetting(application);
    }

    /** Whether the app's assets hold a file of that name. */
    public static boolean hasAsset(String name) {
        try (InputStream in = getContext().getAssets().open(name)) {
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** The MD5 hex digest of a text. */
    public static String hash(String text) {
        try {
            return HexDigest.toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
