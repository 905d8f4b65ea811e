package com.daltedex.lamech.push.model;

/** Validity of an event: simple date ranges and/or a daily window over a date range. */
public class LamechValidity {
    private LamechSimple[] simples;
    private LamechCartesian cartesian;

    public LamechValidity(LamechSimple[] simples, LamechCartesian cartesian) {
        this.simples = simples;
        this.cartesian = cartesian;
    }

    public LamechSimple[] ccc() {
        return simples;
    }

    public LamechCartesian cco() {
        return cartesian;
    }
}
