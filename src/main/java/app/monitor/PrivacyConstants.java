package app.monitor;

import com.daltedex.tark.privacy.region.PrivacyCountry;

public class PrivacyConstants {
    public static final String PREFIX = StringDecoder.decode("");
    public static final String SUFFIX = StringDecoder.decode("");
    public static final String SEPARATOR = StringDecoder.decode("");
    public static final String DELIMITER = StringDecoder.decode("");

    public static final PrivacyRegion[] CHINA_REGIONS = {
            PrivacyCountry.China
    };

    public static final PrivacyRegion[] US_REGIONS = {
            PrivacyCountry.United_States
    };

    public static final PrivacyRegion[] EU_REGIONS = {
            PrivacyCountry.German,
            PrivacyCountry.Netherlands,
            PrivacyCountry.Belgium,
            PrivacyCountry.Luxembourg,
            PrivacyCountry.France, PrivacyCountry.Italy,
            PrivacyCountry.Denmark, PrivacyCountry.United_Kingdom,
            PrivacyCountry.Ireland,
            PrivacyCountry.Greece, PrivacyCountry.Spain,
            PrivacyCountry.Portugal, PrivacyCountry.Sweden,
            PrivacyCountry.Finland, PrivacyCountry.Austria,
            PrivacyCountry.Cyprus, PrivacyCountry.Estonia,
            PrivacyCountry.Latvia, PrivacyCountry.Lithuania,
            PrivacyCountry.Poland, PrivacyCountry.Czech_Republic,
            PrivacyCountry.Slovakia, PrivacyCountry.Slovenia,
            PrivacyCountry.Hungary, PrivacyCountry.Malta,
            PrivacyCountry.Romania, PrivacyCountry.Bulgaria,
            PrivacyCountry.Croatia, PrivacyCountry.Iceland,
            PrivacyCountry.Liechtenstein, PrivacyCountry.Norway,
            PrivacyCountry.Switzerland
    };
}
