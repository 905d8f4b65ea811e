/*
 * All fields are public and mutable with no checks or logic. Unset ints read 0, the unset boolean
 * reads false, and unset strings, lists and nested objects read null. Every reader must therefore
 * handle null itself.
 */
package com.daltedex.ads.naga.internal;

import java.util.List;

/**
 * An ad's creative. The response parser fills the numbered fields (its JSON keys are hidden); the
 * views and reports read the named ones.
 */
public class AdCreative {
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public int sixthInt;
    public int seventhInt;
    public int eighthInt;
    public int ninthInt;
    public int tenthInt;
    public int eleventhInt;
    public int twelfthInt;
    public int thirteenthInt;
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public String fifthString;
    public String sixthString;
    public String seventhString;
    public String eighthString;
    public String ninthString;
    public String tenthString;
    public String eleventhString;
    public String twelfthString;
    public String thirteenthString;
    public float firstFloat;
    public float secondFloat;
    public long longValue;
    public boolean flag;
    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;
    public List<String> fourthList;
    public List<String> fifthList;
    public List<String> sixthList;
    public List<String> seventhList;
    public List<String> eighthList;
    /**
     * Nested configuration objects; each stays null until something assigns it.
     */
    public AdLink link;
    public AdPlayConfig playConfig;
    public AdLimitConfig limitConfig;
    public AdExtras extras;
    /**
     * Kept exactly as assigned, with no copy made and no check for empty.
     */
    public List<AdAsset> assets;

    /**
     * Nothing in this class ties these fields to the numbered ones above. Each must be assigned on
     * its own, or it keeps its default.
     */
    public String id;
    public int downloadMode;
    public int contentType;
    public int type;
    public String imageUrl;
    /**
     * Four URL lists with no size or order rule here; an unassigned list is null, not empty.
     */
    public List<String> firstTrackingUrls;
    public List<String> secondTrackingUrls;
    public List<String> thirdTrackingUrls;
    public List<String> fourthTrackingUrls;
    public int reportMode;
    public String extraData;
}
