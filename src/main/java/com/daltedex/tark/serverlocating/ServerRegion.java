package com.daltedex.tark.serverlocating;

import app.monitor.ServerUrls;

/**
 * The regions the maker's servers stand in, by region code.
 */
public enum ServerRegion {
    UNKNOWN(0), GLOBAL(1), AP(2), EU(3), CHINA(4);

    private final int region;

    ServerRegion(int region) {
        this.region = region;
    }

    public int getRegion() {
        return region;
    }

    /** The region's server host: the app's configured one. */
    public String getServerAddress() {
        return ServerUrls.getHost2();
    }
}
