package app.monitor;

import android.text.TextUtils;

import com.daltedex.ezalter.EzalterClient;

public class PushMessage {

    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String CONFIG_SECTION = StringDecoder.decode("");
    private static final String CONFIG_URL_KEY = StringDecoder.decode("");
    public final String host;
    public final String port;
    public final String path;
    public final String query;
    public String baseUrl;
    public String appName;
    public int version;
    public String key;
    private boolean hasCustomUrl = false;

    PushMessage(String appName, int version, String key, EzalterClient.ActivateRegion region, String host, String port, String path, String query, String baseUrl) {
        this.appName = appName;
        this.version = version;
        this.key = key;
        this.host = host;
        this.port = port;
        this.path = path;
        this.query = query;
        if (TextUtils.isEmpty(baseUrl)) {
            this.baseUrl = buildUrl(region);
        } else {
            this.baseUrl = baseUrl;
            this.hasCustomUrl = true;
        }
    }

    void refreshUrl(EzalterClient.ActivateRegion region) {
        if (hasCustomUrl) {
            Logger2.warn(LOG_TAG, StringDecoder.decode(""));
            return;
        }

        this.baseUrl = buildUrl(region);
    }

    private String buildUrl(EzalterClient.ActivateRegion region) {
        return String.format(EzalterClient.ccc().getConfigValue(CONFIG_SECTION, CONFIG_URL_KEY), (region == null ?
                EzalterClient.ActivateRegion.US : region).toString().toLowerCase());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(appName).append('\'');
        sb.append(StringDecoder.decode("")).append(key).append('\'');
        sb.append(StringDecoder.decode("")).append(version);
        sb.append(StringDecoder.decode("")).append(host).append('\'');
        sb.append(StringDecoder.decode("")).append(port).append('\'');
        sb.append(StringDecoder.decode("")).append(path).append('\'');
        sb.append(StringDecoder.decode("")).append(query ).append('\'');
        sb.append(StringDecoder.decode("")).append(baseUrl).append('\'');
        sb.append(StringDecoder.decode("")).append(hasCustomUrl).append('}');
        return sb.toString();
    }
}
