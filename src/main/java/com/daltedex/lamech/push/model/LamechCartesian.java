/*
 * Holds four texts: two dates and two times. The accessors return them in declaration order: ccc
 * the start date, cco the end date, ccm the start time and ccw the end time.
 */
package com.daltedex.lamech.push.model;

/** A daily time window (start/end time) on each day from startDate to endDate. */
public class LamechCartesian {
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;

    /**
     * The argument order is dates first, then times. All are kept as given, without parsing or
     * checks.
     */
    public LamechCartesian(String startDate, String endDate, String startTime, String endTime) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String ccc() {
        return startDate;
    }

    public String cco() {
        return endDate;
    }

    public String ccm() {
        return startTime;
    }

    public String ccw() {
        return endTime;
    }
}
