package app.monitor;

import com.daltedex.business.bbase;
import com.daltedex.tark.serverlocating.ServerRegion;

import java.util.Locale;

/**
 * The server region of the device: China for a Chinese locale, else global.
 */
public final class RegionCode {
    private static final String CHINA = "CN";

    private RegionCode() {
    }

    /** The region code, from the country of the app's locale ({@code fromResources}) or the default locale. */
    public static int of(boolean fromResources) {
        String country = fromResources ? DeviceInfo.getCountry(bbase.getContext()) : Locale.getDefault().getCountry();
        return CHINA.equalsIgnoreCase(country) ? ServerRegion.CHINA.getRegion() : ServerRegion.GLOBAL.getRegion();
    }
}
