package com.qq.e.comm.managers.plugin;

/** Thrown when the plugin's objects cannot be reached. */
public class ProxyListener extends Exception {
    public ProxyListener(String message, Throwable cause) {
        super(message, cause);
    }
}
