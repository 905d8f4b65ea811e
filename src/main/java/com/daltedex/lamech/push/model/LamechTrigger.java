package com.daltedex.lamech.push.model;

/** When an event may be shown: at most maxShows times, minInterval seconds apart, within validity. */
public class LamechTrigger {
    private int maxShows;
    private long minInterval;
    private LamechValidity validity;

    public LamechTrigger(int maxShows, long minInterval, LamechValidity validity) {
        this.maxShows = maxShows;
        this.minInterval = minInterval;
        this.validity = validity;
    }

    public int ccc() {
        return maxShows;
    }

    public long cco() {
        return minInterval;
    }

    public LamechValidity ccm() {
        return validity;
    }
}
