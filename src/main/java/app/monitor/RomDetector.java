package app.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.tea.crash.upload.b;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomDetector {
    private static boolean checked;

    public static boolean isTargetRom(String oldRom) {
        if (TextUtils.isEmpty(oldRom)) {
            oldRom = getSystemProperty();
        }

        return !TextUtils.isEmpty(oldRom) && oldRom.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode("")) || isBrandOrManufacturer();
    }

    public static String getSystemProperty() {
        return execShellLine(StringDecoder.decode(""));
    }

    private static String execShellLine(String cmd) {
        String result = null;
        BufferedReader reader = null;

        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + cmd);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
        } catch (Throwable e) {
            IoUtils.closeQuietly(reader);
        }

        IoUtils.closeQuietly(reader);
        return result;
    }

    public static boolean isBrandOrManufacturer() {
        boolean is = false;

        try {
            if (TextUtils.isEmpty(Build.BRAND) || !Build.BRAND.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode(""))) {
                if (TextUtils.isEmpty(Build.MANUFACTURER)) {
                    return false;
                }

                if (!Build.MANUFACTURER.toLowerCase(Locale.getDefault()).startsWith(StringDecoder.decode(""))) {
                    return false;
                }
            }

            is = true;
        } catch (Throwable e) {
        }

        return is;
    }

    public static boolean checkPushSupport() {
        if (!checked) {
            try {
                Class<?> pushClass = Class.forName(StringDecoder.decode(""));
                if (pushClass != null) {
                    b.ccc = true;
                    checked = true;
                    return b.ccc;
                }
            } catch (Exception e) {
            }

            checked = true;
        }

        return b.ccc;
    }

    public static boolean isTestBuild() {
        return Build.DISPLAY.contains(StringDecoder.decode("")) ? true : Build.USER.equals(StringDecoder.decode(""));
    }
}
