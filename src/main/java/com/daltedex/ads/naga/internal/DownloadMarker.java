package com.daltedex.ads.naga.internal;

/**
 * Empty marker interface.
 */
public interface DownloadMarker {

}
