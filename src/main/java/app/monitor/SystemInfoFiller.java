package app.monitor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class SystemInfoFiller extends HeaderFiller {

    private final Context context;

    SystemInfoFiller(final Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    protected boolean fill(final JSONObject header) throws JSONException {
        final String netType = NetworkUtils2.getNetworkType2(this.context);
        AppConfig.putString(header, StringDecoder.decode("VlMCU0JB"), netType);
        return true;
    }

}
