package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.monitor.StringDecoder;

public class LocationHelper {

    public static volatile LocationHelper instance;
    public long lastTime;
    public Location lastLocation;
    public long lastUpdate;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public static Location getLastLocation(Context context, String provider) {
        boolean check = false;
        if (provider.equals(StringDecoder.decode(""))) {
            check = NagaUtils.hasPermission(context, StringDecoder.decode(""))
                    || NagaUtils.hasPermission(context, StringDecoder.decode(""));
        } else if (provider.equals(StringDecoder.decode(""))) {
            check = NagaUtils.hasPermission(context, StringDecoder.decode(""));
        }
        if (!check) {
            return null;
        }
        Location location = null;
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        try {
            location = lm.getLastKnownLocation(provider);
        } catch (SecurityException ex) {
            String message = StringDecoder.decode("")
                    + provider
                    + StringDecoder.decode("");
        } catch (IllegalArgumentException ex) {
            String message = StringDecoder.decode("")
                    + provider
                    + StringDecoder.decode("");
        } catch (NullPointerException ex) {
            String message = StringDecoder.decode("")
                    + provider
                    + StringDecoder.decode("");
        }
        return location;
    }
}
