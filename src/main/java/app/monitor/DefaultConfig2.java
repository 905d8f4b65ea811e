package app.monitor;

import com.daltedex.lamech.common.Region;

import java.util.Map;

import static app.monitor.StringDecoder.decode;

public class DefaultConfig2 implements ConfigProvider {

    @Override
    public String getAppId() {
        return decode("");
    }

    @Override
    public String getProductId() {
        return decode("");
    }

    @Override
    public String getLanguageCode() {
        return decode("");
    }

    @Override
    public String getCountryCode() {
        return decode("");
    }

    @Override
    public Region getRegion() {
        return Region.CHINA;
    }

    @Override
    public String getDeviceCode() {
        return decode("");
    }

    @Override
    public String getSdkCode() {
        return decode("");
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getDefaultValue() {
        return decode("");
    }

    @Override
    public String mapValue(String s, String s2) {
        return s2;
    }

    @Override
    public void report(String s, String s2, Map<String, Object> map) {

    }

    @Override
    public boolean isDebug() {
        return false;
    }

}
