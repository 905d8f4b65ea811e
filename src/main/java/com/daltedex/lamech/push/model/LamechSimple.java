package com.daltedex.lamech.push.model;

/** A date range: start and end date-time texts. */
public class LamechSimple {
    private String start;
    private String end;

    public LamechSimple(String start, String end) {
        this.start = start;
        this.end = end;
    }

    public String ccc() {
        return start;
    }

    public String cco() {
        return end;
    }
}
