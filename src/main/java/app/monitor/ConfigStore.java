package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.embedapplog.InitConfig;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {

    private final Context context;

    private final InitConfig initConfig;

    private final SharedPreferences configPrefs;
    private final SharedPreferences cachePrefs;

    private final SharedPreferences idPrefs;

    private volatile JSONObject remoteConfig;
    private volatile JSONObject abConfig;

    private volatile HashSet<Integer> enabledIds;


    public ConfigStore(Context context, InitConfig config) {
        this.context = context;
        initConfig = config;
        configPrefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        cachePrefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        idPrefs = this.context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }



    String getAliyunUdid() {
        return initConfig.getAliyunUdid();
    }

    public String getStoredDeviceId() {
        return idPrefs.getString(StringDecoder.decode(""), "");
    }

    public void saveDeviceId(final String deviceId, final int version) {
        idPrefs.edit().putString(StringDecoder.decode(""), deviceId).putInt(StringDecoder.decode(""), version).apply();
    }

    public int getDeviceIdVersion() {
        return idPrefs.getInt(StringDecoder.decode(""), 0);
    }

    public SharedPreferences getConfigPrefs() {
        return configPrefs;
    }

    public boolean isPlayEnabled() {
        return initConfig.isPlayEnable();
    }

    public JSONObject getRemoteConfig() {
        return remoteConfig;
    }

    public void onTimeSynced(final long serverTime) {

    }

    public void onFilterChanged(final HashSet<String> events, final HashSet<String> pages) {
    }

    public void updateConfig(final JSONObject config, final boolean sessionUpdated, final String ssid) {
        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + config.toString(), null);
        }
        remoteConfig = config;
        final long now = System.currentTimeMillis();
        final SharedPreferences.Editor editor = configPrefs.edit();
        long long_val = config.optInt(StringDecoder.decode(""), 0);
        if (long_val > 0 && long_val <= 86400 * 7) {
            editor.putLong(StringDecoder.decode(""), long_val * 1000);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        long_val = config.optInt(StringDecoder.decode(""), 0);
        if (long_val > 0 && long_val <= 86400 * 7) {
            editor.putLong(StringDecoder.decode(""), long_val * 1000);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        long_val = config.optInt(StringDecoder.decode(""), 0);
        if (long_val > 0 && long_val <= 86400 * 7) {
            editor.putInt(StringDecoder.decode(""), (int) long_val);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        long_val = config.optInt(StringDecoder.decode(""), 0);
        if (long_val > 20 && long_val <= 86400 * 7) {
            editor.putLong(StringDecoder.decode(""), long_val * 1000);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        boolean bool_val = config.optBoolean(StringDecoder.decode(""), true);
        if (bool_val) {
            editor.putBoolean(StringDecoder.decode(""), true);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        Logger3.debugEnabled = bool_val;
        if (config.optBoolean(StringDecoder.decode(""), false)) {
            editor.putBoolean(StringDecoder.decode(""), true);
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        final JSONArray array = config.optJSONArray(StringDecoder.decode(""));
        if (array != null && array.length() > 0) {
            editor.putString(StringDecoder.decode(""), array.toString());
        } else {
            editor.remove(StringDecoder.decode(""));
        }
        enabledIds = null;
        long_val = config.optInt(StringDecoder.decode(""), 0);
        if (long_val > 0 && long_val <= 100) {
            editor.putInt(StringDecoder.decode(""), (int) long_val);
            UsageTracker.setActive(true);
        } else {
            editor.remove(StringDecoder.decode(""));
            UsageTracker.setActive(false);
        }
        if (sessionUpdated) {
            editor.putLong(StringDecoder.decode(""), now);
        }
        if (!TextUtils.isEmpty(ssid)) {
            editor.putString(StringDecoder.decode(""), ssid);
            editor.putLong(StringDecoder.decode(""), now);
        }
        editor.putLong(StringDecoder.decode(""), now);
        editor.apply();
    }

    public long getLastUpdateTime() {
        return configPrefs.getLong(StringDecoder.decode(""), 0);
    }



    public boolean canSend(final ArrayList<DataRecord> events) {
        return true;
    }

    public long getDefaultDelay() {
        return 10 * 1000;
    }

    public HashSet<Integer> getEnabledIds() {
        if (enabledIds != null) {
            return enabledIds;
        }
        HashSet<Integer> ids = null;
        try {
            final JSONArray array = new JSONArray(configPrefs.getString(StringDecoder.decode(""), StringDecoder.decode("")));
            final int length = array.length();
            ids = new HashSet<Integer>(length);
            for (int i = 0; i < length; ++i) {
                final int id = array.getInt(i);
                if (id > 0) {
                    ids.add(id);
                }
            }
        } catch (Throwable throwable) {
            Logger3.logThrowable(throwable);
            ids = new HashSet<Integer>();
        }
        enabledIds = ids;
        return ids;
    }

    public Long getRegisterTime() {
        if (getEnabledIds().size() > 0) {
            return configPrefs.getLong(StringDecoder.decode(""), 0);
        }
        return null;
    }

    public String getSecondaryId() {
        return configPrefs.getString(StringDecoder.decode(""), null);
    }

    public Long getSpecialTime() {
        if (getEnabledIds().contains(6)) {
            return configPrefs.getLong(StringDecoder.decode(""), 0);
        }
        return null;
    }

    public int getSamplingRate() {
        return configPrefs.getInt(StringDecoder.decode(""), 0);
    }

    public String getAid() {
        return initConfig.getAid();
    }

    String getExtraInfo() {
        return null;
    }

    String getChannel() {
        return initConfig.getChannel();
    }

    String getGoogleAid() {
        return initConfig.getGoogleAid();
    }

    String getLanguage() {
        return initConfig.getLanguage();
    }

    String getRegion() {
        return initConfig.getRegion();
    }

    void saveHeaderConfig(final JSONObject config) {
        cachePrefs.edit().putString(StringDecoder.decode(""), (config != null) ? config.toString() : "").apply();
    }

    String getHeaderConfig() {
        return cachePrefs.getString(StringDecoder.decode(""), null);
    }

    void saveUserUniqueId(final String uniqueId) {
        cachePrefs.edit().putString(StringDecoder.decode(""), uniqueId).apply();
    }

    String getUserUniqueId() {
        return cachePrefs.getString(StringDecoder.decode(""), "");
    }

    void saveSessionId(final String sessionId) {
        cachePrefs.edit().putString(StringDecoder.decode(""), sessionId).apply();
    }

    String getSessionId() {
        return cachePrefs.getString(StringDecoder.decode(""), null);
    }

    public boolean isMainProcess() {
        if (initConfig.getProcess() == 0) {
            initConfig.setProcess(!CommonUtils.getProcessName(context).contains(StringDecoder.decode("")));
        }
        return initConfig.getProcess() == 1;
    }

    public long getBatchInterval() {
        return configPrefs.getLong(StringDecoder.decode(""), 0);
    }

    void saveAbTestConfig(final JSONObject config) {
        Logger3.debug(StringDecoder.decode("") + config.toString(), null);
        cachePrefs.edit().putString(StringDecoder.decode(""), config.toString()).apply();
        abConfig = null;
    }

    public String getAbVersion() {
        if (!TextUtils.isEmpty(initConfig.getAbVersion())) {
            return initConfig.getAbVersion();
        }
        return cachePrefs.getString(StringDecoder.decode(""), null);
    }

    public JSONObject getAbTestConfig() {
        JSONObject config = abConfig;
        if (config == null) {
            synchronized (this) {
                try {
                    if (isAbTestEnabled()) {
                        config = new JSONObject(cachePrefs.getString(StringDecoder.decode(""), ""));
                    }
                } catch (JSONException ex) {
                }
                if (config == null) {
                    config = new JSONObject();
                }
                abConfig = config;
            }
        }
        return config;
    }

    public JSONObject getAbTestObject(final String key) {
        return getAbTestConfig().optJSONObject(key);
    }

    public boolean isAbTestEnabled() {
        return configPrefs.getBoolean(StringDecoder.decode(""), false);
    }

    public boolean isLogEnabled() {
        return configPrefs.getBoolean(StringDecoder.decode(""), false);
    }

    public long getSessionInterval() {
        return configPrefs.getLong(StringDecoder.decode(""), 30000L);
    }

    public long getPullInterval() {
        return configPrefs.getLong(StringDecoder.decode(""), 30000L);
    }

    String getReleaseBuild() {
        return initConfig.getReleaseBuild();
    }

    String getCachedUuid() {
        return configPrefs.getString(StringDecoder.decode(""), null);
    }

    void saveCachedUuid(final String uuid) {
        configPrefs.edit().putString(StringDecoder.decode(""), uuid).apply();
    }

    public String getAppName() {
        return initConfig.getAppName();
    }

    public int getVersionCode() {
        return initConfig.getVersionCode();
    }

    public int getUpdateVersionCode() {
        return initConfig.getUpdateVersionCode();
    }

    public int getManifestVersionCode() {
        return initConfig.getManifestVersionCode();
    }

    public String getVersion() {
        return initConfig.getVersion();
    }

    public String getTweakedChannel() {
        return initConfig.getTweakedChannel();
    }

    public String getAbClient() {
        return initConfig.getAbClient();
    }

    public String getAbGroup() {
        return initConfig.getAbGroup();
    }

    public String getAbFeature() {
        return initConfig.getAbFeature();
    }

    public String getVersionMinor() {
        return initConfig.getVersionMinor();
    }

    public String getImei() {
        return initConfig.getAppImei() == null ? "" : initConfig.getAppImei();
    }

    public boolean isMacEnabled() {
        return initConfig.isMacEnable();
    }

    public boolean isImeiEnabled() {
        return initConfig.isImeiEnable();
    }

    public void saveAbVersion(String abVersion) {
        cachePrefs.edit().putString(StringDecoder.decode(""), abVersion).apply();
    }

    public CharSequence getZiJieCloudPkg() {
        return initConfig.getZiJieCloudPkg();
    }


}
