package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ClientIdItem extends HeaderFiller {
    private final ConfigStore store;

    ClientIdItem(Context context, ConfigStore store) {
        super(true, false);
        this.store = store;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        String oaid = IdFacade.getOaid(this.store.getConfigPrefs());
        if (!TextUtils.isEmpty(oaid)) {
            header.put(StringDecoder.decode(""), oaid);
            return true;
        }
        return false;
    }
}
