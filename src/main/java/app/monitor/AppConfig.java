package app.monitor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The engine's header and registration state: runs the header fillers, keeps the device id, install id and
 * session key that the register server hands back, and the AB configuration that the AB server hands back.
 */
public class AppConfig {
    private final Context context;
    private final ConfigStore store;
    private final HeaderFiller[] fillers;
    private volatile JSONObject header;
    private volatile String deviceId;
    private volatile String installId;
    private volatile String sessionKey;
    private volatile long baseTime;
    private volatile int version;

    public AppConfig(Context context, ConfigStore store) {
        this.context = context;
        this.store = store;
        this.fillers = new HeaderFiller[]{new AppInfoCollector(context, store), new AppInfoFiller(context, store),
                new AbInfoFiller(context, store), new LocaleTimeFiller(context), new SystemInfoFiller(context),
                new RomInfo2(), new MacAddressItem(context, store), new ClientIdItem(context, store),
                new UuidItem(context)};
    }

    /** True once every filler that is not optional has filled the header. */
    public boolean isEnabled() {
        return getHeader() != null;
    }

    /** A copy of the header with the volatile fillers run again, or null while it cannot be filled. */
    public JSONObject getHeader() {
        JSONObject current = header;
        boolean first = current == null;
        JSONObject next = new JSONObject();
        try {
            if (!first) {
                next = new JSONObject(current.toString());
            }
            for (HeaderFiller filler : fillers) {
                if ((first || filler.refresh) && !filler.fill(next) && !filler.optional) {
                    return null;
                }
            }
        } catch (JSONException e) {
            Logger3.logThrowable(e);
            return null;
        }
        header = next;
        return next;
    }

    /** Keeps the ids of a register reply; true when the device id and install id are both valid. */
    boolean applyResponse(JSONObject response, String deviceId, String installId, String sessionKey) {
        if (isInvalidId(deviceId)) {
            Logger3.warn("register reply without a device id: " + response, null);
            return false;
        }
        this.deviceId = deviceId;
        this.installId = installId;
        if (!TextUtils.isEmpty(sessionKey)) {
            this.sessionKey = sessionKey;
        }
        baseTime = System.currentTimeMillis();
        version++;
        return !isInvalidId(installId);
    }

    private static boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || id.matches("0*");
    }

    /** 0 before the device is registered, 1 with device and install id, 2 with the device id alone. */
    int getIntervalType() {
        if (isInvalidId(deviceId)) {
            return 0;
        }
        return isInvalidId(installId) ? 2 : 1;
    }

    /** Time of the last register reply that was applied. */
    long getBaseTime() {
        return baseTime;
    }

    /** How many register replies have been applied; 0 before the first. */
    int getVersion() {
        return version;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    String getSessionKey() {
        return sessionKey;
    }

    int getVersionCode() {
        if (store.getVersionCode() != 0) {
            return store.getVersionCode();
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Keeps the AB configuration the AB server handed back. */
    void setConfig(JSONObject abConfig) {
        store.saveAbTestConfig(abConfig);
    }

    static void putString(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /** A non-empty run of hex digits and dashes that is not all zeros. */
    static boolean isValidUuid(String uuid) {
        return uuid != null && uuid.matches("[0-9a-fA-F-]+") && !uuid.matches("[0-]+");
    }
}
