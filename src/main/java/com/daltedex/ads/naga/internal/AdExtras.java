package com.daltedex.ads.naga.internal;

import java.util.List;

/**
 * An ad's video: its address, length, preview images and tracking URLs per playback event. The
 * response parser fills the numbered fields (its JSON keys are hidden); the views read the named ones.
 */
public class AdExtras {
    public int firstInt;
    public int secondInt;
    public String firstString;
    public String secondString;
    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;
    public List<String> fourthList;
    public List<String> fifthList;
    public List<String> sixthList;
    public List<String> seventhList;

    public String url;
    public int duration;
    public String imageUrl;
    public String coverUrl;
    public List<String> startUrls;
    public List<String> restartUrls;
    public List<String> preparedUrls;
    public List<String> firstQuartileUrls;
    public List<String> midpointUrls;
    public List<String> thirdQuartileUrls;
    public List<String> completeUrls;
}
