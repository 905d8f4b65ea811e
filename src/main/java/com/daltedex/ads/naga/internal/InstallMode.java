package com.daltedex.ads.naga.internal;

/**
 * Install through the package installer (DEFAULT) or straight from the file (DIRECT).
 */
public enum InstallMode {
    DEFAULT, DIRECT, MARKET
}
