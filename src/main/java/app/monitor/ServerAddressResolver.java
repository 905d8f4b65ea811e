package app.monitor;

import android.util.SparseArray;

import com.daltedex.business.bbase;
import com.daltedex.tark.serverlocating.ServerRegion;

public class ServerAddressResolver {

    private static final String globalAddress = StringDecoder.decode("");
    private static final String apAddress = StringDecoder.decode("");
    private static final String euAddress = StringDecoder.decode("");
    private static final String chinaAddress = ServerRegion.CHINA.getServerAddress();
    private static SparseArray<String> addressByRegion = new SparseArray<>();
    static {
        addressByRegion.put(ServerRegion.UNKNOWN.getRegion(), globalAddress);
        addressByRegion.put(ServerRegion.GLOBAL.getRegion(), globalAddress);
        addressByRegion.put(ServerRegion.AP.getRegion(), apAddress);
        addressByRegion.put(ServerRegion.EU.getRegion(), euAddress);
        addressByRegion.put(ServerRegion.CHINA.getRegion(), chinaAddress);
    }

    public static String getServerAddress(int region) {
        return addressByRegion.get(region);
    }

    public static String resolveServerAddress() {
        boolean ret = bbase.getRemoteConfig().getBoolean(StringDecoder.decode(""), true);
        bbase.logValue(StringDecoder.decode(""),
                String.valueOf(ret));
        if (ret) {
            return getServerAddress(RegionCode.of(true));
        }

        return ServerUrls.getHost2();
    }
}
