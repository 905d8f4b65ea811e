package com.daltedex.ads.naga.internal;

/**
 * The device's current connection.
 */
public enum NetworkType {
    NONE, WIFI, MOBILE
}
