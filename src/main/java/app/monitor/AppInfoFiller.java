package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfoFiller extends HeaderFiller {

    private final Context context;
    private final ConfigStore deviceInfo;

    AppInfoFiller(final Context context, final ConfigStore info) {
        super(false, false);
        this.context = context;
        this.deviceInfo = info;
    }

    @Override
    protected boolean fill(final JSONObject header) throws JSONException {
        header.put(StringDecoder.decode(""), 336);
        header.put(StringDecoder.decode(""), StringDecoder.decode(""));
        header.put(StringDecoder.decode(""), this.deviceInfo.getChannel());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getAid());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getReleaseBuild());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getRegion());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getLanguage());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getCachedUuid());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getUserUniqueId());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getAbVersion());
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getAliyunUdid());
        String google_aid = this.deviceInfo.getGoogleAid();
        if (TextUtils.isEmpty(google_aid)) {
            google_aid = IdentifierResolver.resolve(this.context, this.deviceInfo);
        }
        if (!TextUtils.isEmpty(google_aid)) {
            AppConfig.putString(header, StringDecoder.decode(""), google_aid);
        }
        final String extraInfo = this.deviceInfo.getExtraInfo();
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                header.put(StringDecoder.decode(""), new JSONObject(extraInfo));
            } catch (Throwable t) {
                Logger3.logThrowable(t);
            }
        }
        final String headerConfig = this.deviceInfo.getHeaderConfig();
        if (headerConfig != null && headerConfig.length() > 0) {
            header.put(StringDecoder.decode(""), new JSONObject(headerConfig));
        }
        AppConfig.putString(header, StringDecoder.decode(""), this.deviceInfo.getSessionId());
        return true;
    }

}
