package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AbInfoFiller extends HeaderFiller {

    private final Context context;
    private final ConfigStore deviceInfo;

    AbInfoFiller(final Context context, final ConfigStore info) {
        super(true, false);
        this.context = context;
        this.deviceInfo = info;
    }

    @Override
    protected boolean fill(final JSONObject header) throws JSONException {
        if (!TextUtils.isEmpty(this.deviceInfo.getAbClient())) {
            header.put(StringDecoder.decode(""), this.deviceInfo.getAbClient());
        }
        if (!TextUtils.isEmpty(this.deviceInfo.getAbVersion())) {
            if (Logger3.verboseEnabled) {
                Logger3.debug(StringDecoder.decode("") + this.deviceInfo.getAbVersion(), null);
            }
            header.put(StringDecoder.decode(""), this.deviceInfo.getAbVersion());
        }
        if (!TextUtils.isEmpty(this.deviceInfo.getAbGroup())) {
            header.put(StringDecoder.decode(""), this.deviceInfo.getAbGroup());
        }
        if (!TextUtils.isEmpty(this.deviceInfo.getAbFeature())) {
            header.put(StringDecoder.decode(""), this.deviceInfo.getAbFeature());
        }
        return true;
    }

}
