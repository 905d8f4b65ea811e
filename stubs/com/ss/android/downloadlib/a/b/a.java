/* Stand-in for the ad download library's open-result exception (vendor code, no registry serves it): an outcome code, the URL and the package it concerns. */
package com.ss.android.downloadlib.a.b;

public class a extends Exception {
    private final int code;
    private final String url;
    private final String packageName;

    public a(int code, String url, String packageName) {
        this.code = code;
        this.url = url;
        this.packageName = packageName;
    }

    public int a() {
        return code;
    }

    public String b() {
        return url;
    }

    public String c() {
        return packageName;
    }
}
