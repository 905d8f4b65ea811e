package app.monitor;

import com.daltedex.lamech.common.Carrier;
import com.daltedex.lamech.common.Region;

import java.util.Map;

/**
 * What the push client knows of the app and device: ids, region, locale, switches and remote
 * settings. {@link DefaultConfig2} holds the defaults; the app's own is {@link PushEventListener}.
 */
public interface ConfigProvider {
    String getAppId();

    String getProductId();

    String getLanguageCode();

    String getCountryCode();

    Region getRegion();

    String getDeviceCode();

    String getSdkCode();

    String getUserId();

    String getDefaultValue();

    String mapValue(String key, String defValue);

    void report(String eventId, String label, Map<String, Object> dimensions);

    boolean isDebug();

    /** Id of this app install for the push API; empty means the client may not pull yet. */
    default String getIdentifier() {
        return "";
    }

    default String getString(String key, String defValue) {
        return defValue;
    }

    default String getConfigValue(String key, String defValue) {
        return defValue;
    }

    default String getAppSpecific() {
        return "";
    }

    default String getOperatorCode() {
        return "";
    }

    default String getVersion() {
        return "";
    }

    default String getCountry() {
        return "";
    }

    default Carrier getCarrier() {
        return Carrier.UNKNOWN;
    }

    default boolean isTablet() {
        return false;
    }

    default String getBuildNumber() {
        return "0";
    }
}
