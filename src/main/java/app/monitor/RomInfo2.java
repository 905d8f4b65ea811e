package app.monitor;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

class RomInfo2 extends HeaderFiller {
    RomInfo2() {
        super(true, false);
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        StringBuilder sb = new StringBuilder(16);
        if (isClassPresent()) {
            sb.append(StringDecoder.decode(""));
        } else if (isTestBuild()) {
            sb.append(StringDecoder.decode(""));
        } else {
            String propOutput = readCommandOutput();
            if (isRomName(propOutput)) {
                sb.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(propOutput)) {
                sb.append(propOutput).append(StringDecoder.decode(""));
            }
        }
        sb.append(Build.VERSION.INCREMENTAL);
        json.put(StringDecoder.decode(""), sb.toString());
        return true;
    }

    private boolean isClassPresent() {
        try {
            String cls = Class.forName(StringDecoder.decode("")).getName();
            return cls.length() > 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    private boolean isTestBuild() {
        return !TextUtils.isEmpty(Build.DISPLAY) &&
                Build.DISPLAY.contains(StringDecoder.decode("")) ||
                StringDecoder.decode("").equals(Build.USER);
    }

    private boolean hasVendorBrand() {
        return (!TextUtils.isEmpty(Build.BRAND) &&
                Build.BRAND.toLowerCase().startsWith(StringDecoder.decode(""))) ||
                (!TextUtils.isEmpty(Build.MANUFACTURER) &&
                        Build.MANUFACTURER.toLowerCase().startsWith(StringDecoder.decode("")));
    }

    private boolean isRomName(String name) {
        if (TextUtils.isEmpty(name)) {
            name = readCommandOutput();
        }
        if (!TextUtils.isEmpty(name) &&
                name.toLowerCase().startsWith(StringDecoder.decode(""))) {
            return true;
        }
        return hasVendorBrand();
    }

    private String readCommandOutput() {
        String result = null;
        BufferedReader reader = null;
        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(""));
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            result = reader.readLine();
            reader.close();
        } catch (Throwable t) {
            Logger3.logThrowable(t);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {}
            }
        }
        return result;
    }
}
