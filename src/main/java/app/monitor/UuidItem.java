package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class UuidItem extends HeaderFiller {
    private final Context context;

    UuidItem(Context context) {
        super(false, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
        String uuid = prefs.getString(StringDecoder.decode(""), null);
        if (!AppConfig.isValidUuid(uuid)) {
            try {
                uuid = UUID.randomUUID().toString();
                uuid = encode(StringDecoder.decode(""), uuid);
            } catch (Exception ignored) {
            }
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString(StringDecoder.decode(""), uuid);
            edit.apply();
        }
        header.put(StringDecoder.decode(""), uuid);
        return true;
    }
}
