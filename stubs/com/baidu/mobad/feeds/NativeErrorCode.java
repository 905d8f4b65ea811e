package com.baidu.mobad.feeds;

/**
 * Stand-in for the Baidu ad SDK core (no registry serves it; an ad service is not rebuilt).
 */
public enum NativeErrorCode {
    LOAD_AD_FAILED
}
