package app.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfoCollector extends HeaderFiller {
    private final Context context;
    private final ConfigStore config;

    AppInfoCollector(Context ctx, ConfigStore src) {
        super(false, false);
        this.context = ctx;
        this.config = src;
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        String pkg = this.context.getPackageName();
        if (!TextUtils.isEmpty(this.config.getZiJieCloudPkg())) {
            if (Logger3.verboseEnabled) {
                Logger3.debug(StringDecoder.decode(""), null);
            }
            json.put(StringDecoder.decode(""), this.config.getZiJieCloudPkg());
            json.put(StringDecoder.decode(""), pkg);
        } else {
            json.put(StringDecoder.decode(""), pkg);
        }

        try {
            PackageManager pm = this.context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            int versionCode = pi.versionCode;

            if (!TextUtils.isEmpty(this.config.getVersion())) {
                json.put(StringDecoder.decode(""), this.config.getVersion());
            } else {
                json.put(StringDecoder.decode(""), pi.versionName);
            }

            if (!TextUtils.isEmpty(this.config.getVersionMinor())) {
                json.put(StringDecoder.decode(""), this.config.getVersionMinor());
            } else {
                json.put(StringDecoder.decode(""), "");
            }

            if (this.config.getVersionCode() != 0) {
                json.put(StringDecoder.decode(""), this.config.getVersionCode());
            } else {
                json.put(StringDecoder.decode(""), versionCode);
            }

            if (this.config.getUpdateVersionCode() != 0) {
                json.put(StringDecoder.decode(""), this.config.getUpdateVersionCode());
            } else {
                json.put(StringDecoder.decode(""), versionCode);
            }

            if (this.config.getManifestVersionCode() != 0) {
                json.put(StringDecoder.decode(""), this.config.getManifestVersionCode());
            } else {
                json.put(StringDecoder.decode(""), versionCode);
            }

            if (!TextUtils.isEmpty(this.config.getAppName())) {
                json.put(StringDecoder.decode(""), this.config.getAppName());
            }

            if (!TextUtils.isEmpty(this.config.getTweakedChannel())) {
                json.put(StringDecoder.decode(""), this.config.getTweakedChannel());
            }

            if (pi.applicationInfo != null && pi.applicationInfo.labelRes > 0) {
                json.put(StringDecoder.decode(""), this.context.getString(pi.applicationInfo.labelRes));
            }

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.logThrowable(e);
            return false;
        }
    }
}
