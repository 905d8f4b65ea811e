package com.daltedex.ads.naga.internal;

public class ErrorLogger {
    public static void logError(String msg, Throwable e) {
    }
}
