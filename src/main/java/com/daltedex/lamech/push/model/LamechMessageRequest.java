/*
 * Gathers this install's identifier, app id, version, region name and a timestamp as the body of a
 * message pull.
 */
package com.daltedex.lamech.push.model;

import app.monitor.ConfigProvider;
import app.monitor.ServiceLocator;

/** Asks the push API for the events queued for this app install. */
public class LamechMessageRequest {
    private String identifier;
    private String appId;
    private String version;
    private String region;
    private long time;

    /**
     * All values are read from the config when the request is built, not when it is sent. The time
     * is therefore the creation time, and a config without a region fails here.
     */
    public LamechMessageRequest() {
        ConfigProvider config = ServiceLocator.getConfig();
        this.identifier = config.getIdentifier();
        this.appId = config.getAppId();
        this.version = config.getVersion();
        this.region = config.getRegion().name();
        this.time = System.currentTimeMillis();
    }
}
