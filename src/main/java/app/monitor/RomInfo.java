package app.monitor;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomInfo {

    private static final CharSequence romMarkerA = StringDecoder.decode("");
    private static final CharSequence romMarkerB = StringDecoder.decode("");
    private static final CharSequence romMarkerC = StringDecoder.decode("");

    public static String getRomVersion() {
        if (RomDetector.checkPushSupport()) {
            return getIncrementalVersion();
        } else if (RomDetector.isTestBuild()) {
            return getOsDisplayVersion();
        } else if (isManufacturerMatch()) {
            return getManufacturerRomVersion();
        } else {
            String customVersion = getCustomRomVersion();
            if (!TextUtils.isEmpty(customVersion)) {
                return customVersion;
            } else if (hasRomMarkerProp()) {
                return getPropertyVersion();
            } else if (hasDisplayMarker()) {
                return getDisplayAndProp();
            } else if (isSpecialBrand()) {
                return getVendorDisplay();
            }
            String fallbackVersion = getFallbackRomVersion();
            if (!TextUtils.isEmpty(fallbackVersion)) {
                return fallbackVersion;
            }
            return Build.DISPLAY;
        }
    }

    public static String getVendorDisplay() {
        return getSystemProperty(StringDecoder.decode(""))
                + StringDecoder.decode("") + Build.DISPLAY;
    }

    public static boolean isSpecialBrand() {
        String manufacturer = Build.MANUFACTURER;
        String combined = manufacturer + Build.BRAND;
        if (TextUtils.isEmpty(combined)) {
            return false;
        }
        String lower = combined.toLowerCase(Locale.getDefault());
        return lower.contains(StringDecoder.decode("")) || lower.contains(StringDecoder.decode(""));
    }

    public static String getPropertyVersion() {
        return getSystemProperty(StringDecoder.decode(""))
                + StringDecoder.decode("")
                + getSystemProperty(StringDecoder.decode(""));
    }

    public static boolean hasRomMarkerProp() {
        String prop = getSystemProperty(StringDecoder.decode(""));
        return !TextUtils.isEmpty(prop) && prop.toLowerCase(Locale.getDefault()).contains(romMarkerC);
    }

    public static boolean hasDisplayMarker() {
        return !TextUtils.isEmpty(Build.DISPLAY) &&
                Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(romMarkerB);
    }

    public static String getDisplayAndProp() {
        return Build.DISPLAY + StringDecoder.decode("") +
                getSystemProperty(StringDecoder.decode(""));
    }

    public static String getFallbackRomVersion() {
        if (hasVendorProp()) {
            return StringDecoder.decode("")
                    + getSystemProperty(StringDecoder.decode(""))
                    + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }

    public static boolean hasVendorProp() {
        return !TextUtils.isEmpty(getSystemProperty(StringDecoder.decode("")));
    }

    public static String getIncrementalVersion() {
        if (RomDetector.checkPushSupport()) {
            return StringDecoder.decode("")
                    + getSystemProperty(StringDecoder.decode(""))
                    + StringDecoder.decode("") + Build.VERSION.INCREMENTAL;
        }
        return "";
    }

    public static String getCustomRomVersion() {
        String systemFeature = RomDetector.getSystemProperty();
        if (systemFeature != null && systemFeature.toLowerCase(Locale.getDefault())
                .contains(StringDecoder.decode(""))) {
            return systemFeature + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }

    public static String getOsDisplayVersion() {
        String display = Build.DISPLAY;
        if (display != null && display.toLowerCase(Locale.getDefault())
                .contains(StringDecoder.decode(""))) {
            return display;
        }
        return "";
    }

    public static boolean isManufacturerMatch() {
        String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(""));
        }
        return false;
    }

    public static String getManufacturerRomVersion() {
        if (isManufacturerMatch()) {
            return StringDecoder.decode("")
                    + getSystemProperty(StringDecoder.decode(""))
                    + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }

    private static String getSystemProperty(String propName) {
        Process p;
        BufferedReader input = null;
        String line = "";

        try {
            p = Runtime.getRuntime().exec(StringDecoder.decode("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            p.destroy();
        } catch (Throwable throwable) {
        } finally {
            IoUtils.closeQuietly(input);
            return line;
        }
    }
}
