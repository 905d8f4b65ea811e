package com.daltedex.ads.naga.internal;

/** How often an ad may show (as the response parser fills it; the views read showLimit and hideLimit). */
public class AdLimitConfig {
    public int firstInt;
    public int secondInt;
    public boolean flag;

    public int showLimit;
    public int hideLimit;
}
