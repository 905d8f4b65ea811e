package com.daltedex.eden;

/**
 * One extra id pair sent with an activation.
 */
public class IdInfo {
    private String oaid;
    private String gaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getGaid() {
        return gaid;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
