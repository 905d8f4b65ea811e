package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class DeviceIdStore {
    private SharedPreferences prefs;

    public DeviceIdStore(Context appCtx) {
        this.prefs = appCtx.getSharedPreferences(StringDecoder.decode(""), 0);
    }

    public void saveId(String id) {
        this.prefs.edit().putString(StringDecoder.decode(""), id).apply();
    }

    public String loadId() {
        String did = AppContext.getSdkCore().getConfig();
        return !TextUtils.isEmpty(did) && !StringDecoder.decode("").equals(did) ? did : this.prefs.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
