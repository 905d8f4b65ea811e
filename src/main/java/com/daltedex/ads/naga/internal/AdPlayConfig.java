package com.daltedex.ads.naga.internal;

/** How an ad's video plays (as the response parser fills it; the views read delay and count). */
public class AdPlayConfig {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public String fifthString;
    public AdLink link;

    public int delay;
    public int count;
}
